package billpayment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.ui.bill.BillViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The bills added for payment; each row's remove button drops its bill. Every listed bill is paid.
 */
public class BillsAdapter extends RecyclerView.Adapter<BillViewHolder> {

    private final List<Bill> bills = new ArrayList<>();

    public void registerDataObserver(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }

    public List<Bill> getBillList() {
        return bills;
    }

    public void addBill(List<Bill> list, Bill bill) {
        list.add(bill);
        // the screen's observer updates the total on an insert
        notifyItemInserted(list.size() - 1);
    }

    public boolean containsBill(Bill bill) {
        return bills.contains(bill);
    }

    public long getTotal() {
        long total = 0;
        for (Bill b : bills)
            total += b.getAmount();
        return total;
    }

    public List<Bill> getSelectedBills() {
        return new ArrayList<>(bills);
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, int position) {
        Bill bill = bills.get(position);
        holder.bind(bill, v -> {
            int removed = bills.indexOf(bill);
            bills.remove(removed);
            notifyItemRemoved(removed);
            // the screen's observer updates the total on a range change
            notifyItemRangeChanged(removed, bills.size() - removed);
        });
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }
}
