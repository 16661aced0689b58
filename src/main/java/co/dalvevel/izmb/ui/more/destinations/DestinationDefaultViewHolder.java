/*
 * Row view for non-card destinations: bind picks an icon by destination type and shows the number
 * unformatted, with the title. For IBAN it takes a three-character bank code from the number and
 * resolves it to a bank key. It then loads that bank's logo bytes from a LogoLookup, or the app
 * logo if no key is found. Mobile numbers get an operator icon, and every other type gets the
 * account icon. A tap opens the same right-to-left share, edit and delete dialog as the card row,
 * but the shared text starts with a type label rather than a bank name. Deletion is confirmed here
 * and carried out by the adapter's click listener.
 */
package co.dalvevel.izmb.ui.more.destinations;

import imagerequest.ImageRequestOptions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.common.MyAlertDialog;

import app.helpers.BankLogoResolver;
import app.helpers.OperatorResolver;

import app.di.GlideExtensions;

import imagecache.ImageCacheStrategy;

public class DestinationDefaultViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.number_text)
    TextView numberText;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.bank_icon_image)
    ImageView icon;

    private Context context;

    public DestinationDefaultViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination_default, parent, false));
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Destination item, LogoLookup logoLookup, DestinationAdapter.DestinationClickListener itemClick) {
        // Set again on every bind, so a recycled row acts on the item it now shows.
        itemView.setOnClickListener(v -> showActionsDialog(item, itemClick, v));

        DestinationType type = DestinationType.getType(item.getType());
        if (type != null && type == DestinationType.IBAN) {

            // Takes the characters at indexes 4 to 6: for a number "XX00ABC…" this gives "ABC".
            // The number must be at least 7 characters long, or substring throws.
            String bankKey = BankLogoResolver.findBankByCode(item.getNumber().substring(4, 7));

            GlideExtensions.withContext(itemView.getContext())
                .load(bankKey == null ? Integer.valueOf(R.drawable.ic_logo) : logoLookup.lookupLogo(bankKey))
                .apply(new ImageRequestOptions().centerCrop()
                    .diskCacheStrategy(ImageCacheStrategy.DEFAULT))
                .into(icon);

        } else if (type != null && type == DestinationType.MOBILE) {
            // The operator icon is chosen from the number alone, as a drawable resource id.
            int imageResourceId = OperatorResolver.getOperatorIcon(item.getNumber());
            GlideExtensions.withContext(itemView.getContext())
                .load(imageResourceId)
                .apply(new ImageRequestOptions().centerCrop()
                    .diskCacheStrategy(ImageCacheStrategy.DEFAULT))
                .into(icon);

        } else {
            // Account, card and any type that getType does not recognise (a null result) all fall
            // through to the account-number icon.
            GlideExtensions.withContext(itemView.getContext())
                .load(R.drawable.ic_account_number)
                .apply(new ImageRequestOptions().centerCrop()
                    .diskCacheStrategy(ImageCacheStrategy.DEFAULT))
                .into(icon);
        }

        numberText.setText(item.getNumber());
        titleText.setText(item.getTitle());
    }

    private void showActionsDialog(Destination destination, DestinationAdapter.DestinationClickListener clickListener, View view) {
        TextView customTitle = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_title, null);
        customTitle.setText(destination.getTitle());

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCustomTitle(customTitle);
        // The order of these strings is the index order that onActionSelected switches on: 0
        // share, 1 edit, 2 delete.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_simple_list,
                new String[]{
                        context.getResources().getString(R.string.action_share),
                        context.getResources().getString(R.string.action_edit),
                        context.getResources().getString(R.string.action_delete)
                });

        AlertDialog dialog = builder.setAdapter(adapter, (d, i) -> onActionSelected(destination, clickListener, d, i)).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Forces right-to-left layout on the dialog whatever the device locale.
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        dialog.show();
    }

    private void onActionSelected(Destination destination, DestinationAdapter.DestinationClickListener clickListener, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                String prefix = "";
                // Each label ends with ":\n". Types not matched here, such as CARD, get an empty
                // prefix, so the text starts with the number; a mobile destination, for example,
                // shares "<mobile label>:\n<number>\n<title>\n<footer>".
                if (destination.getType() == DestinationType.IBAN.getValue()) {
                    prefix = context.getString(R.string.sheba_number) + ":\n";
                } else if (destination.getType() == DestinationType.MOBILE.getValue()) {
                    prefix = context.getString(R.string.mobile_number) + ":\n";
                } else if (destination.getType() == DestinationType.ACCOUNT.getValue()) {
                    prefix = context.getString(R.string.account_number) + ":\n";
                }

                String text = prefix + destination.getNumber() + "\n" +
                        destination.getTitle() + "\n" +
                        context.getString(R.string.share_footer);
                shareText(text);
                break;
            case 1:
                startEditActivity(destination);
                break;
            case 2:
                MyAlertDialog alertDialog = MyAlertDialog.create(context.getString(R.string.title_confirm_delete),
                        context.getString(R.string.msg_confirm_delete_destination),
                        context.getString(R.string.all_cancel),
                        context.getString(R.string.all_accept),
                        DestinationDefaultViewHolder::dismissDialog, d -> deleteAndDismiss(clickListener, destination, d));
                // The cast throws ClassCastException unless the context is an AppCompatActivity.
                alertDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                break;
        }
    }

    private static void deleteAndDismiss(DestinationAdapter.DestinationClickListener clickListener, Destination destination, MyAlertDialog d) {
        // Deleting is left to the listener's onDestinationClick; the holder only confirms.
        clickListener.onDestinationClick(destination);
        if (null != d) {
            d.dismiss();
        }
    }

    private static void dismissDialog(MyAlertDialog d) {
        if (null != d) {
            d.dismiss();
        }
    }

    private void startEditActivity(Destination destination) {
        Intent intent = new Intent(context, AddDestinationActivity.class);
        intent.putExtra("EditMode", true);
        // Same extra and request code 1001 as the card row, so the host activity handles edits
        // from both row kinds in the same way.
        intent.putExtra("DestinationNumber", destination.getNumber());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1001);
        }
    }

    private void shareText(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.action_share)));
    }

    /**
     * Maps a bank key from BankLogoResolver to logo image bytes; used only for IBAN rows whose
     * code resolves to a key.
     */
    public interface LogoLookup {
        byte[] lookupLogo(String key);
    }
}
