/*
 * Connects AddNewPassengerActivity's package-visible view fields to the inflated layout and routes
 * clicks on the add view to onAddClick. The constructor runs the base binding first, then looks up
 * each view by ID, casts it to the field's type and assigns it. unbind reverses this: it nulls
 * each field, detaches the listener, and runs the base unbind last. target doubles as the bound
 * flag, so a second unbind throws.
 */
package co.dalvevel.izmb.ui.ticket;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class AddNewPassengerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddNewPassengerActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewAdd;

  public AddNewPassengerActivity_ViewBinding(final AddNewPassengerActivity target, View source) {
    super(target, source);
    this.target = target;

    target.etFirstNameFa = Utils.findRequiredViewAsType(source, R.id.et_first_name_fa, "field 'etFirstNameFa'", EditText.class);
    target.etLastNameFa = Utils.findRequiredViewAsType(source, R.id.et_sur_name_fa, "field 'etLastNameFa'", EditText.class);
    target.etFirstNameEn = Utils.findRequiredViewAsType(source, R.id.et_first_name_en, "field 'etFirstNameEn'", EditText.class);
    target.etLastNameEn = Utils.findRequiredViewAsType(source, R.id.et_sur_name_en, "field 'etLastNameEn'", EditText.class);
    target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_birth_date, "field 'tvBirthDate'", TextView.class);
    target.etNationalCode = Utils.findRequiredViewAsType(source, R.id.et_national_code, "field 'etNationalCode'", EditText.class);
    target.etPassPortNumber = Utils.findRequiredViewAsType(source, R.id.et_passport_number, "field 'etPassPortNumber'", EditText.class);
    target.etPassportExpireDate = Utils.findRequiredViewAsType(source, R.id.et_passport_expiration_date, "field 'etPassportExpireDate'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", AppCompatRadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", AppCompatRadioButton.class);
    // The add view has no field of its own; it is looked up only to attach the handler, and the
    // string names the method in the error raised if the view is missing.
    viewAdd = Utils.findRequiredView(source, R.id.add, "method 'onAddClick'");
    // The debouncing listener ignores taps that arrive in quick succession, so a rapid double tap
    // runs onAddClick once.
    viewAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewPassengerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset so that a repeated call reaches the exception
    // above; the local copy is what the resets below use.
    this.target = null;

    target.etFirstNameFa = null;
    target.etLastNameFa = null;
    target.etFirstNameEn = null;
    target.etLastNameEn = null;
    target.tvBirthDate = null;
    target.etNationalCode = null;
    target.etPassPortNumber = null;
    target.etPassportExpireDate = null;
    target.rbMale = null;
    target.rbFemale = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;

    super.unbind();
  }
}
