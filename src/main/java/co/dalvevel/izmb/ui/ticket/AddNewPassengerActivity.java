/*
 * Collects a new passenger's Persian and English names, birth date, national code and gender,
 * checks them, and saves a Passenger through the injected FlightRepository before closing.
 * onCreate binds the views and makes the birth-date text open a date picker. The picker's
 * callback, setBirthDate, stores the chosen date and shows it formatted. The add button runs
 * onAddClick, which rejects missing fields, a birth date after today and a national code that
 * fails its checksum. It then derives the passenger type from the age and the gender and title
 * from the radio buttons.
 */
package co.dalvevel.izmb.ui.ticket;

import app.repository.FlightRepository;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.PassengerType;
import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dates.DateFormatter;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AddNewPassengerActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.et_first_name_fa)
    EditText etFirstNameFa;
    @BindView(R.id.et_first_name_en)
    EditText etFirstNameEn;
    @BindView(R.id.et_sur_name_fa)
    EditText etLastNameFa;
    @BindView(R.id.et_sur_name_en)
    EditText etLastNameEn;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.et_national_code)
    EditText etNationalCode;
    @BindView(R.id.et_passport_number)
    EditText etPassPortNumber;
    @BindView(R.id.et_passport_expiration_date)
    EditText etPassportExpireDate;
    @BindView(R.id.rb_male)
    AppCompatRadioButton rbMale;
    @BindView(R.id.rb_female)
    AppCompatRadioButton rbFemale;

    @Inject
    FlightRepository repository;

    /**
     * Null until the picker returns a date; onAddClick refuses to save while it is null, which
     * also keeps getAge from reading a null date.
     */
    private Date birthDate;

    /**
     * Any state other than the male button being checked gives "Female", including neither button
     * checked; getPassengerTitle follows the same rule.
     */
    private String getGender() {
        return rbMale.isChecked() ? "Male" : "Female";
    }

    private String getPassengerTitle() {
        return rbMale.isChecked() ? "MR" : "MRS";
    }

    /**
     * Ages 18 and up are ADULT, 3 to 17 are CHILD, and 0 to 2 are INFANT; for example, age 2 fails
     * both tests and gives INFANT.
     */
    private PassengerType getPassengerType(int age) {
        return age >= 18 ? PassengerType.ADULT : age > 2 ? PassengerType.CHILD : PassengerType.INFANT;
    }

    private void bindBirthDateClick() {
        tvBirthDate.setOnClickListener(this::showDatePicker);
    }

    /**
     * Weights the first nine digits 10 down to 2 and compares the tenth with the sum modulo 11: it
     * must equal the remainder when that is 0 or 1, and 11 minus the remainder otherwise. For
     * "1234567891" the sum is 210 and 210 % 11 is 1, so the last digit must be 1, and the code
     * passes. A non-digit character makes Integer.parseInt throw NumberFormatException.
     */
    private boolean isValidNationalCode(String str) {
        if (str.length() != 10) return false;
        int j = 10, sum = 0;
        for (int i = 0; i < str.length() - 1; i++) {
            sum = sum + Integer.parseInt(String.valueOf(str.toCharArray()[i])) * j;
            j--;
        }
        int lastDigit = Integer.parseInt(String.valueOf(str.toCharArray()[9]));
        int val = sum % 11;
        boolean result = (val < 2 && lastDigit == val) || (val >= 2 && (lastDigit == 11 - val));
        return result;
    }

    private void setBirthDate(Date date) {
        this.birthDate = date;
        this.tvBirthDate.setText(DateFormatter.format(date).toString());
    }

    /**
     * Passes the picker its title, a calendar set one day past the current moment, and
     * setBirthDate as the callback that receives the chosen date.
     */
    private void showDatePicker(View v) {
        Calendar cldrTomorrow = Calendar.getInstance();
        cldrTomorrow.add(Calendar.DAY_OF_YEAR, 1);
        DatePickerDialogFragment.newInstanceWithJavaCalendar(getString(R.string.birth_date), cldrTomorrow, this::setBirthDate).show(getSupportFragmentManager(), "date");
    }


    /**
     * Age in whole years: the year difference, minus one if today's month and day come before the
     * birth month and day. birthDate must be non-null here.
     */
    private int getAge() {
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthDate);

        int age = now.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        // Example: born 15 March 2000 with today 10 March 2024 gives 24, then the same month with
        // day 10 before 15 drops it to 23. Any birth date after today comes out negative.
        if (now.get(Calendar.MONTH) < calendar.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    @OnClick
    protected void onAddClick(View v) {
        String fNameFa = etFirstNameFa.getText().toString();
        String lNameFa = etLastNameFa.getText().toString();
        String fNameEn = etFirstNameEn.getText().toString();
        String lNameEn = etLastNameEn.getText().toString();
        String nationalCode = etNationalCode.getText().toString();
        String passportNumber = etNationalCode.getText().toString();

        // birthDate is checked here before getAge runs below, because getAge reads it without a
        // null check.
        if (fNameFa.isEmpty() || lNameFa.isEmpty() ||
                fNameEn.isEmpty() || lNameEn.isEmpty() ||
                nationalCode.isEmpty() || passportNumber.isEmpty() || birthDate == null) {
            new CustomToast(this, getString(R.string.submit_necessary_data));
            return;
        }

        if (getAge() < 0) {
            new CustomToast(this, getString(R.string.birth_date_before_due_date));
            return;
        }

        if (!isValidNationalCode(etNationalCode.getText().toString())) {
            new CustomToast(this, getString(R.string.invalid_national_code));
            return;
        }

        // The birth date is stored as epoch milliseconds, and the type as the string form of the
        // age bracket.
        co.dalvevel.izmb.db.entity.Passenger passenger = new co.dalvevel.izmb.db.entity.Passenger(fNameFa, lNameFa, fNameEn, lNameEn, birthDate.getTime(), passportNumber, getPassengerType(getAge()).toString(), getGender(), getPassengerTitle());
        repository.savePassenger(passenger);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_passenger);
        // Binding must come before bindBirthDateClick, because tvBirthDate is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        bindBirthDateClick();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
