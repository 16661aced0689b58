/*
 * Row view for card destinations in a list. bind colours the card and loads a logo from the Bank
 * that a BankLookup returns for the number, then shows the grouped number and the title. A tap
 * opens a right-to-left dialog with share, edit and delete actions. Sharing builds a text and
 * sends it through a chooser, editing launches AddDestinationActivity for the number, and deleting
 * asks for confirmation and then hands the destination to the adapter's click listener. The
 * context given to the constructor is used for dialogs and intents, and it must be an
 * AppCompatActivity for the delete confirmation to show.
 */
package co.dalvevel.izmb.ui.more.destinations;

import imagerequest.ImageRequestOptions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.ui.common.MyAlertDialog;

import app.helpers.TextUtils2;

import app.di.GlideExtensions;

import imagecache.ImageCacheStrategy;

public class DestinationCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.number_text)
    TextView numberText;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.bank_icon_image)
    ImageView icon;
    /**
     * Used for dialogs, strings and intents; inflation and image loading use itemView's own
     * context instead.
     */
    private Context context;

    public DestinationCardViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination_card, parent, false));
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Destination item, BankLookup bankLookup, DestinationAdapter.DestinationClickListener itemClick) {
        // The listener is set again on every bind, so a recycled row acts on the item it now
        // shows.
        itemView.setOnClickListener(v -> showActionsDialog(item, bankLookup, itemClick, v));

        // lookupBank must return a non-null Bank whose colour string Color.parseColor accepts,
        // such as "#RRGGBB", or binding throws.
        Bank bank = bankLookup.lookupBank(item.getNumber());

        ((CardView) itemView).setCardBackgroundColor(Color.parseColor(bank.getColor()));

        GlideExtensions.withContext(itemView.getContext())
            .load(bank.getLogo())
            .apply(new ImageRequestOptions().centerCrop()
                .diskCacheStrategy(ImageCacheStrategy.DEFAULT))
            .into(icon);

        numberText.setText(TextUtils2.groupWithSeparator(item.getNumber(), 4, '-'));
        titleText.setText(item.getTitle());
    }

    private void showActionsDialog(Destination destination, BankLookup bankLookup, DestinationAdapter.DestinationClickListener clickListener, View view) {
        // Inflated with a null parent because it serves only as the dialog's custom title view.
        TextView customTitle = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_title, null);
        customTitle.setText(destination.getTitle());

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCustomTitle(customTitle);
        // The order of these three strings is the index order that onActionSelected switches on: 0
        // share, 1 edit, 2 delete.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_simple_list,
                new String[]{
                        context.getResources().getString(R.string.action_share),
                        context.getResources().getString(R.string.action_edit),
                        context.getResources().getString(R.string.action_delete)
                });

        AlertDialog dialog = builder.setAdapter(adapter, (d, i) -> onActionSelected(destination, bankLookup, clickListener, d, i)).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Forces right-to-left layout on the dialog whatever the device locale.
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        dialog.show();
    }

    private void onActionSelected(Destination destination, BankLookup bankLookup, DestinationAdapter.DestinationClickListener clickListener, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The shared text has five lines: the label, the number passed through
                // groupWithSeparator with 4 and '-', the title, the bank name from a second
                // lookupBank call, and the footer.
                String text = context.getResources().getString(R.string.all_account) + "\n" +
                        TextUtils2.groupWithSeparator(destination.getNumber(), 4, '-') + "\n" +
                        destination.getTitle() + "\n" +
                        bankLookup.lookupBank(destination.getNumber()).getName() + "\n" +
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
                        DestinationCardViewHolder::dismissDialog, d -> deleteAndDismiss(clickListener, destination, d));
                // The cast throws ClassCastException unless the context is an AppCompatActivity.
                alertDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                break;
        }
    }

    private static void deleteAndDismiss(DestinationAdapter.DestinationClickListener clickListener, Destination destination, MyAlertDialog d) {
        // The holder deletes nothing itself; removing the destination is left to the listener's
        // onDestinationClick.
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
        // AddDestinationActivity switches to edit mode on this extra alone. If the context is not
        // an Activity, nothing is launched.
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
     * Returns the Bank for a destination number. bind calls it for the colour and logo, and the
     * share action calls it again for the bank name.
     */
    public interface BankLookup {
        Bank lookupBank(String code);
    }
}
