/*
 * Keeps the top-up form's state: the options LiveData fetched from TopupRepository once in the
 * constructor, the chosen operator (set directly or derived from a mobile number) and the chosen
 * amount. getAmounts combines the current options value with the chosen operator, so it yields
 * amounts only once both exist. A purchase is passed straight to the repository.
 */
package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.topup.TopupOptionResponse;
import co.dalvevel.izmb.api.model.topup.TopupResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.OperatorType;

import app.helpers.OperatorResolver;
import app.repository.TopupRepository;

import java.util.Collections;
import java.util.List;

/**
 * Mobile top-up form shared by TopupActivity and its operator and amount sheets: the loaded
 * top-up options, the chosen operator and amount, and the purchase itself.
 */
public class TopupViewModel extends ViewModel {

    private final TopupRepository topupRepository;

    /**
     * Private and mutable; the public fields expose it only as LiveData, so only the setters here
     * change the value.
     */
    private final MutableLiveData<OperatorType> operator = new MutableLiveData<>();
    private final MutableLiveData<Long> amount = new MutableLiveData<>();

    public final LiveData<LiveResponse<TopupOptionResponse>> topupOptions;
    public final LiveData<LiveResponse<TopupOptionResponse>> loadLiveData;
    public final LiveData<OperatorType> operatorLiveData = operator;
    /**
     * Same object as operatorLiveData, so an observer of either sees every change.
     */
    public final LiveData<OperatorType> selectedOperator = operator;
    public final LiveData<Long> amountLiveData = amount;
    public final LiveData<Long> selectedAmount = amount;

    public TopupViewModel(TopupRepository topupRepository) {
        this.topupRepository = topupRepository;
        topupOptions = topupRepository.getTopupOptions();
        loadLiveData = topupOptions;
    }

    /**
     * An operator known from the number's prefix is chosen for the user.
     */
    public void setMobile(String mobile) {
        OperatorType type = OperatorResolver.resolveOperator(mobile);
        // A number that no prefix matches leaves the earlier choice as it is.
        if (type != null)
            setOperator(type);
    }

    public OperatorType getOperator() {
        return operator.getValue();
    }

    public void setOperator(OperatorType operatorType) {
        operator.setValue(operatorType);
    }

    /**
     * Zero while no amount is chosen.
     */
    public long getAmount() {
        Long value = amount.getValue();
        // An unset amount (null) becomes 0 rather than failing on unboxing.
        return value != null ? value : 0;
    }

    public void setAmount(long value) {
        amount.setValue(value);
    }

    /**
     * The amounts the loaded options offer for the chosen operator; empty if there are none.
     */
    public List<Long> getAmounts() {
        LiveResponse<TopupOptionResponse> options = topupOptions.getValue();
        OperatorType type = getOperator();
        // Any missing link (no options value yet, no data, no items or no operator) gives the
        // empty list instead of an exception.
        if (options != null && options.getData() != null && options.getData().getItems() != null && type != null) {
            for (TopupOptionResponse.Item item : options.getData().getItems()) {
                // The first item whose type equals the operator's constant name, case ignored, and
                // whose amounts are not null is used; later matches are never reached.
                if (type.name().equalsIgnoreCase(item.getOperatorType()) && item.getAmounts() != null)
                    return item.getAmounts();
            }
        }
        return Collections.emptyList();
    }

    public LiveData<LiveResponse<TopupResponse>> topup(String source, String internetPassword, String expirationDate, String cvv2,
                                                       String operator, String mobile, long amount) {
        // The operator and amount held here are not read, so the caller must pass them itself.
        return topupRepository.topup(source, internetPassword, expirationDate, cvv2, operator, mobile, amount);
    }
}
