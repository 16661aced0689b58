/*
 * Recipient entry widget with one input group per destination type: an IBAN field with an IR
 * label, a mobile field, four account-number parts or four card-number parts. setRecipientType
 * shows one group and then passes an empty recipient to setRecipient. setRecipient splits a string
 * into the fields, and getRecipient joins them back. Part fields get an AutoAdvanceWatcher that
 * moves focus between parts. Every field reports clipboard events to this widget: onStart and
 * onStop copy the joined recipient out, and onReset pastes a clip that validates for the current
 * type.
 */
package co.dalvevel.izmb.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.StyleAttrs;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.DestinationType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyRecipientWidget extends LinearLayout implements ClipboardListener {

    /**
     * The constants are enum constant names, so recipientType strings compare directly with them
     * and getRecipientType can rebuild the enum with valueOf.
     */
    public static final String IBAN_TYPE = DestinationType.IBAN.name();

    public static final String ACCOUNT_TYPE = DestinationType.ACCOUNT.name();

    public static final String CARD_TYPE = DestinationType.CARD.name();

    public static final String MOBILE_TYPE = DestinationType.MOBILE.name();

    @BindView(R.id.deposit)
    protected View deposit;

    @BindView(R.id.iban)
    protected ClipboardListenableEditText iban;

    @BindView(R.id.tvIban)
    protected TextView tvIban;

    @BindView(R.id.card)
    protected View card;

    @BindView(R.id.mobile)
    protected ClipboardListenableEditText mobile;

    /**
     * The id order fixes the part order. Index 0 is the first part, and getRecipient, setRecipient
     * and the auto-advance chain all rely on it.
     */
    @BindViews({R.id.depositText1, R.id.depositText2, R.id.depositText3, R.id.depositText4})
    ClipboardListenableEditText[] depositTexts;

    @BindViews({R.id.cardText1, R.id.cardText2, R.id.cardText3, R.id.cardText4})
    ClipboardListenableEditText[] cardTexts;

    ClipboardManager clipboardManager;

    private String recipientType;
    protected TextWatcher textWatcher = null;

    /**
     * Card text is 16 digits grouped in fours by single spaces, grouped by hyphens, or run
     * together. Mobile is 09 followed by nine digits. IBAN is IR or ir followed by 24 word
     * characters. Account is four hyphen-separated digit groups of lengths 2-4, 2-3, 5-8 and 1-3.
     */
    private Pattern cardPattern = Pattern.compile("(\\d{4} \\d{4} \\d{4} \\d{4}|\\d{4}-\\d{4}-\\d{4}-\\d{4}|\\d{16})");
    private Pattern mobilePattern = Pattern.compile("09\\d{9}");
    private Pattern ibanPattern = Pattern.compile("IR\\w{24}|ir\\w{24}");
    private Pattern accountPattern = Pattern.compile("\\d{2,4}-\\d{2,3}-\\d{5,8}-\\d{1,3}");

    public MyRecipientWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The type at index 1 is applied before the text at index 0, because setRecipient routes text
     * by the current type and setRecipientType ends by calling setRecipient("").
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray styleAttrs = context.obtainStyledAttributes(attributeSet, StyleAttrs.recipientWidget);

            CharSequence currentType = styleAttrs.getText(1);
            if (currentType != null) {
                setRecipientType(currentType.toString());
            }
            CharSequence currentText = styleAttrs.getText(0);
            if (currentText != null) {
                setText(currentText.toString());
            }
            styleAttrs.recycle();

        }

    }

    private void setCardEnabled(final boolean enabled) {
        for (View child : cardTexts) {
            child.setEnabled((enabled));
            // Disabled parts are dimmed to half opacity, and enabled ones return to full opacity.
            child.setAlpha(enabled ? 1f : (float) 0.5);
        }
    }

    private void setDepositEnabled(final boolean enabled) {
        for (View child : depositTexts) {
            child.setEnabled(enabled);
            child.setAlpha(enabled ? 1f : (float) 0.5);
        }
    }

    private void setIbanEnabled(final boolean enabled) {
        iban.setEnabled(enabled);
        iban.setAlpha(enabled ? 1f : (float) 0.5);
    }

    private void setMobileEnabled(final boolean enabled) {
        mobile.setEnabled(enabled);
        mobile.setAlpha(enabled ? 1f : (float) 0.5);
    }

    @Override
    public void onStart() {
        // Copies the joined recipient to the system clipboard as plain text with no label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, getRecipient()));
    }

    @Override
    public void onStop() {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, getRecipient()));
        setRecipient("");
        // View.requestFocus(int) passes through the override below, so focus lands on the first
        // field of the current type.
        this.requestFocus(FOCUS_BACKWARD);
    }

    @Override
    public void onReset() {
        // Only the first clip item is read, as text. The fields change only when the extracted
        // text passes the check for the current type.
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clip = clipboardManager.getPrimaryClip();
            CharSequence clipText = clip.getItemAt(0).getText();
            if (!TextUtils.isEmpty(clipText)) {
                String text = clipText.toString();
                boolean match = false;
                if (IBAN_TYPE.equals(recipientType)) {
                    Matcher matcher = ibanPattern.matcher(text);
                    if (matcher.find()) {
                        // The first IBAN-shaped substring replaces the clip text. If none is
                        // found, the whole text is checked.
                        text = matcher.group(0);
                    }

                    // A case-insensitive IR prefix is rewritten as upper-case IR. Text without it
                    // is validated as if IR were prepended; for example, 24 characters pasted
                    // alone are checked as IR plus those 24.
                    if (text.regionMatches(true, 0, "IR", 0, 2)) {
                        text = "IR" + text.substring(2);
                        match = Bank.isValidIBAN(text);
                    } else {
                        match = Bank.isValidIBAN("IR" + text);
                    }
                } else if (MOBILE_TYPE.equals(recipientType)) {
                    Matcher matcher = mobilePattern.matcher(text);
                    if (matcher.find()) {
                        text = matcher.group(0);
                    }
                    // matches() requires the whole text to fit the pattern, so a clip with extra
                    // characters passes only when find has extracted a number from it.
                    match = mobilePattern.matcher(text).matches();
                } else if (ACCOUNT_TYPE.equals(recipientType)) {
                    Matcher matcher = accountPattern.matcher(text);
                    if (matcher.find()) {
                        text = matcher.group(0);
                    }
                    match = Bank.isValidAccount(text);
                } else if (CARD_TYPE.equals(recipientType)) {
                    Matcher matcher = cardPattern.matcher(text);
                    if (matcher.find()) {
                        text = matcher.group(0);
                    }
                    // Spaces, hyphens and commas are removed only for the check. setRecipient
                    // receives the grouped text and can still split it on its separator.
                    match = BankCard.isValidCardNumber(text.replaceAll("[-, ]", ""));
                }

                if (match) {
                    setRecipient(text);
                }

            }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        // The layout is inflated into the view that getRootView returns. During construction,
        // before the widget has a parent, that view is the widget itself.
        View view = LayoutInflater.from(context).inflate(R.layout.my_recipient_widget, (ViewGroup) this.getRootView(), true);
        // Binding must come before readAttributes, because setRecipientType and setRecipient use
        // the bound fields.
        ButterKnife.bind(this, view);


        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        readAttributes(context, attrs);

        // Part lengths for the account fields, matched by index with depositTexts. Reaching 4, 3
        // or 8 characters moves focus to the next part; the last part has no next field.
        int[] deposits = new int[]{4, 3, 8, 3};

        for (int i = 0; i < depositTexts.length; i++) {
            // The first field gets no previous field and the last gets no next field, so focus
            // never moves past either end.
            depositTexts[i].addTextChangedListener(new AutoAdvanceWatcher(deposits[i],
                    i > 0 ? depositTexts[i - 1] : null,
                    i < depositTexts.length - 1 ? depositTexts[i + 1] : null));
            depositTexts[i].setClipboardListener(this);
        }

        for (int i = 0; i < cardTexts.length; i++) {
            cardTexts[i].addTextChangedListener(new AutoAdvanceWatcher(4,
                    i > 0 ? cardTexts[i - 1] : null,
                    i < cardTexts.length - 1 ? cardTexts[i + 1] : null));
            cardTexts[i].setClipboardListener(this);
        }
        iban.setClipboardListener(this);
        mobile.setClipboardListener(this);
    }


    public String getRecipient() {
        String recipient = "";

        if (IBAN_TYPE.equals(recipientType)) {
            // The IBAN field holds only the text after the IR prefix, so the prefix is added back
            // here.
            recipient = "IR" + iban.getText().toString();
        } else if (MOBILE_TYPE.equals(recipientType)) {
            recipient = mobile.getText().toString();
        } else if (ACCOUNT_TYPE.equals(recipientType)) {
            for (EditText child : depositTexts) {
                recipient += child.getText().toString() + "-";
            }

            // Drops the trailing hyphen: parts "0123", "456", "78901234" and "5" give
            // "0123-456-78901234-5", and four empty parts give "---".
            recipient = recipient.substring(0, recipient.length() - 1);
        } else if (CARD_TYPE.equals(recipientType)) {
            for (EditText child : cardTexts) {
                // Card parts are joined with no separators, giving up to 16 digits.
                recipient += child.getText().toString();
            }
        }

        return recipient;
    }

    public DestinationType getRecipientType() {
        return DestinationType.valueOf(recipientType);
    }

    public String getText() {
        return getRecipient();
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * Focus goes to the first field of the visible group. With no known type, LinearLayout's own
     * handling is used.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (IBAN_TYPE.equals(recipientType))
            return iban.requestFocus(direction, previouslyFocusedRect);
        else if (MOBILE_TYPE.equals(recipientType))
            return mobile.requestFocus(direction, previouslyFocusedRect);
        else if (ACCOUNT_TYPE.equals(recipientType))
            return depositTexts[0].requestFocus(direction, previouslyFocusedRect);
        else if (CARD_TYPE.equals(recipientType))
            return cardTexts[0].requestFocus(direction, previouslyFocusedRect);

        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Every group is switched, visible or not, so a later type change keeps the same enabled
        // state.
        super.setEnabled(enabled);
        setDepositEnabled(enabled);
        setCardEnabled(enabled);
        setIbanEnabled(enabled);
        setMobileEnabled(enabled);
    }

    public void setRecipient(String recipient) {

        // Null counts as empty. A leading upper-case IR is removed for every type before routing.
        if (recipient == null)
            recipient = "";

        if (recipient.startsWith("IR"))
            recipient = recipient.substring(2);

        if (IBAN_TYPE.equals(recipientType)) {
            iban.setText(recipient);

        } else if (MOBILE_TYPE.equals(recipientType)) {
            mobile.setText(recipient);
        } else if (ACCOUNT_TYPE.equals(recipientType)) {

            if (TextUtils.isEmpty(recipient)) {
                for (int index = 0; index < depositTexts.length; index++)
                    depositTexts[index].setText("");
            } else {
                // Parts fill fields in order until either runs out. Extra parts are ignored,
                // unfilled fields keep their old text, and focus ends on the last field filled.
                String[] parts = recipient.split("-");

                int index = 0;
                while (index < depositTexts.length && index < parts.length) {
                    depositTexts[index].setText(parts[index]);
                    depositTexts[index].requestFocus();
                    index++;
                }
            }

        } else if (CARD_TYPE.equals(recipientType)) {

            // A hyphen is checked before a space, so text containing both is split only on
            // hyphens.
            if (recipient.contains("-")) {
                String[] parts = recipient.split("-");
                int index = 0;
                while (index < cardTexts.length && index < parts.length) {
                    cardTexts[index].setText(parts[index]);
                    cardTexts[index].requestFocus();
                    index++;
                }

            } else if (recipient.contains(" ")) {
                String[] parts = recipient.split(" ");
                int index = 0;
                while (index < cardTexts.length && index < parts.length) {
                    cardTexts[index].setText(parts[index]);
                    cardTexts[index].requestFocus();
                    index++;
                }

            } else {
                int index = 0;
                // Ungrouped digits are cut into 4-character chunks: 16 digits fill all four
                // fields, and 10 digits fill two fields and drop the last two. Empty text skips
                // every branch and leaves the card fields unchanged.
                while (index <= recipient.length() - 4) {
                    cardTexts[index / 4].setText(recipient.substring(index, index + 4));
                    cardTexts[index / 4].requestFocus();
                    index += 4;
                }

            }

        }
    }

    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;

        // Every group is hidden first, so afterwards exactly one is visible, or none for an
        // unknown type.
        deposit.setVisibility(GONE);
        iban.setVisibility(GONE);
        tvIban.setVisibility(GONE);
        card.setVisibility(GONE);
        mobile.setVisibility(GONE);

        if (IBAN_TYPE.equals(recipientType)) {
            iban.setVisibility(VISIBLE);
            tvIban.setVisibility(VISIBLE);
        } else if (ACCOUNT_TYPE.equals(recipientType))
            deposit.setVisibility(VISIBLE);
        else if (CARD_TYPE.equals(recipientType)) {
            card.setVisibility(VISIBLE);
        } else if (MOBILE_TYPE.equals(recipientType)) {
            mobile.setVisibility(VISIBLE);
        }

        setRecipient("");
    }

    public void setText(int resId) {
        setRecipient(getContext().getString(resId));
    }

    /**
     * The watcher is attached directly only to the IBAN and mobile fields. Part fields reach it
     * through AutoAdvanceWatcher. Each call adds another listener without removing one added
     * earlier.
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        iban.addTextChangedListener(textWatcher);
        mobile.addTextChangedListener(textWatcher);
    }

    public void setText(String recipient) {
        setRecipient(recipient);
    }


    /**
     * Non-static inner class so it can read the widget's textWatcher and call getRecipient.
     */
    public class AutoAdvanceWatcher implements TextWatcher {

        private int autoAdvanceLength;
        private EditText nextField;
        private EditText previousField;

        public AutoAdvanceWatcher(int autoAdvanceLength, EditText previousField, EditText nextField) {
            this.autoAdvanceLength = autoAdvanceLength;
            this.nextField = nextField;
            this.previousField = previousField;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Focus moves forward only at exactly the part length and back only when the part
            // empties. For a card part, typing the fourth digit moves to the next part.
            if (nextField != null && s.length() == autoAdvanceLength) {
                nextField.requestFocus();
            }
            if (s.length() == 0 && previousField != null)
                previousField.requestFocus();
            // The outer watcher receives the whole joined recipient wrapped as an Editable, not
            // just this part's text.
            if (textWatcher != null)
                textWatcher.afterTextChanged(new SpannableStringBuilder(getRecipient()));
        }
    }

}
