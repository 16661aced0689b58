/*
 * Renders a QR payment code for the user's chosen account and lets the user share it as a PNG.
 * Deposits load from DepositsViewModel into a spinner. Each non-empty load, spinner selection or
 * amount keystroke calls generateBarcode, which copies the spinner's current deposit into
 * selectedDeposit, builds a query URL whose srv value and account key follow the deposit type, and
 * draws it into ivBarcode. ScannerFragment reads the same srv, account key and amount parameters
 * back. Views must be bound and initData must run before anything calls generateBarcode, because
 * the encoder, converter, adapter and density are created there.
 */
package co.dalvevel.izmb.ui.scanner;

import screen.HomeViewModel;
import screen.LoginListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import app.helpers.ListUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.deposits.DepositsViewModel;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class GenerateBarcodeActivity extends BaseActivity implements HasSupportFragmentInjector, LoginListener {
    /**
     * onActivityResult checks only REQUEST_CODE_ADD_CARD; the login request code is passed to
     * startActivityForResult but no result branch tests it.
     */
    private static final int REQUEST_CODE_ADD_IZ_ACCOUNT = 1001;
    private static final int REQUEST_CODE_ADD_CARD = 1002;
    @BindView(R.id.sourceAccountsLayout)
    ViewGroup sourceAccountsLayout;

    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @BindView(R.id.etAmount)
    MyFormattedEditText etAmount;

    @BindView(R.id.tvRials)
    TextView tvRials;

    @BindView(R.id.accounts_spinner)
    Spinner depositsSpinner;

    @BindView(R.id.ivBarcode)
    ImageView ivBarcode;

    /**
     * Left package-private so GenerateBarcodeActivityInjector can assign this and homeViewModel;
     * initData dereferences homeViewModel, so both must be set before onCreate runs.
     */
    DepositsViewModel depositsViewModel;

    HomeViewModel homeViewModel;

    private DepositsAdapter depositsAdapter;

    /**
     * Screen scale truncated to a whole number, used as a multiplier on the 200-pixel code size.
     */
    private int density;
    private String username;
    private MultiFormatWriter qrEncoder;
    /**
     * The last successfully rendered code; shareBarcode compresses this bitmap, so a failed encode
     * leaves the previous one to be shared.
     */
    private Bitmap barcodeBitmap;
    private BitMatrix bitMatrix;
    private BarcodeEncoder bitmapConverter;
    /**
     * Null until deposits load or the spinner has a selection; while null, getTransferService
     * answers mobileTransfer and the username becomes the account value.
     */
    private Deposit selectedDeposit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_generate_barcode);
        // Binding must come before initData, which attaches the adapter to depositsSpinner.
        ButterKnife.bind(this);

        initData();
        setupListeners();
        loadDeposits();
        // Draws an initial code before any deposits arrive, so with no selection it encodes the
        // username under the mobile key and an empty amount.
        generateBarcode("");
    }

    @OnClick({R.id.btnShare})
    protected void onShareClick(View view) {
        shareBarcode();
    }

    private void generateBarcode(String amount) {
        // With no valid spinner position the previous selectedDeposit is kept rather than cleared.
        if (depositsSpinner.getSelectedItemPosition() != AdapterView.INVALID_POSITION) {
            selectedDeposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
        }
        // Example: a deposit of type 1 numbered 123 with amount 5000 yields srv=cardTransfer,
        // card=123 and then &amount=5000 appended as raw text after the built URL.
        String value = buildQrUrl(selectedDeposit != null ? selectedDeposit.getDepositNumber() : username, getTransferService()) + "&amount=" + amount;
        try {
            // Example: a density of 2 gives a 400 by 400 module matrix, which BarcodeEncoder turns
            // into a bitmap of that size.
            bitMatrix = qrEncoder.encode(value, BarcodeFormat.QR_CODE, 200 * density, 200 * density);
            barcodeBitmap = bitmapConverter.createBitmap(bitMatrix);
            ivBarcode.setImageBitmap(barcodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private String buildQrUrl(String account, String service) {
        // The query key is the service name with "Transfer" removed, so cardTransfer gives card,
        // depositTransfer gives deposit and mobileTransfer gives mobile, the keys ScannerFragment
        // reads.
        String url =
                new Uri.Builder().scheme("http").authority("qr.payments.example").appendPath("").appendQueryParameter("srv", service).
                        appendQueryParameter(getTransferService().replace("Transfer", ""), account).toString();
        return url;
    }

    private void loadDeposits() {
        // A null or unmatched extra selects nothing, since equals never matches a null argument;
        // the fallback at the selection step then applies.
        final String depositNumber = getIntent().getStringExtra("depositNumber");
        // Each emission clears the adapter first, so a repeated delivery replaces the list rather
        // than appending to it.
        depositsViewModel.loadDeposits(true, true, true).observe(this, (List<Deposit> data) -> {
            depositsAdapter.clear();
            if (data != null) {
                // An empty list hides the account selector and offers the add-card button instead;
                // the code is not regenerated in this case.
                if (data.size() == 0) {
                    btnAddCard.setVisibility(View.VISIBLE);
                    sourceAccountsLayout.setVisibility(View.GONE);
                } else {
                    depositsAdapter.addAll(data);
                    depositsSpinner.setSelection(data.indexOf(ListUtils.findFirst(data, p -> p.getDepositNumber().equals(depositNumber))));
                    // If setSelection left no valid position, the first deposit is used;
                    // generateBarcode then re-reads the spinner position anyway.
                    selectedDeposit = depositsSpinner.getSelectedItemPosition() != AdapterView.INVALID_POSITION ? depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition()) : (Deposit) data.get(0);
                    generateBarcode(etAmount.getAmount());
                }
            }
        });
    }

    private String getTransferService() {
        String value = "mobileTransfer";
        if (selectedDeposit != null) {
            // Type 0 maps to depositTransfer and type 1 to cardTransfer; any other type keeps
            // mobileTransfer even with a deposit selected.
            switch (selectedDeposit.getType()) {
                case 0:
                    value = "depositTransfer";
                    break;
                case 1:
                    value = "cardTransfer";
                    break;
            }
        }
        return value;
    }

    private void setupListeners() {

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence e, int i, int i1, int i2) {
                // Rebuilds the whole code on every keystroke, using the widget's parsed amount
                // rather than the raw characters.
                generateBarcode(etAmount.getAmount());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        depositsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                generateBarcode(etAmount.getAmount());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void initData() {
        // "-" stands in as the account when no user is available, so the initial code always has a
        // non-null value.
        username = homeViewModel.getUser() != null
                ? homeViewModel.getUser().getUsername()
                : "-";
        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        qrEncoder = new MultiFormatWriter();
        bitmapConverter = new BarcodeEncoder();
        // Example: a density of 2.75 is truncated to 2, so codes are drawn at 400 pixels.
        density = (int) getResources().getDisplayMetrics().density;
    }

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        // The reverse of the empty-list case in loadDeposits: once logged in, the account selector
        // is shown and the add-card button hidden.
        btnAddCard.setVisibility(View.GONE);
        sourceAccountsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add-card result is acted on; a cancelled or failed result leaves the
        // views as they are.
        if (requestCode == REQUEST_CODE_ADD_CARD && resultCode == Activity.RESULT_OK) {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
            if (data != null) {
                BankCard card = (BankCard) data.getSerializableExtra("BankCard");
                // The returned card is appended to the adapter as is; the current barcode is not
                // regenerated here.
                if (card != null)
                    depositsAdapter.add(card);
            }
        }
    }

    /**
     * The click target is wired by GenerateBarcodeActivity_ViewBinding, which attaches this method
     * to btnAddCard.
     */
    @OnClick
    public void onAddNewCardClick() {
        // The dialog receives both routes as callbacks: bank login and direct card entry, each
        // started for a result.
        AddCardDialog.newInstance(this::openBankLogin, this::openAddCard).show(getFragmentManager(), null);
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(GenerateBarcodeActivity.this, BankLoginActivity.class), REQUEST_CODE_ADD_IZ_ACCOUNT);
    }


    private void openAddCard() {
        startActivityForResult(new Intent(GenerateBarcodeActivity.this, AddCardActivity.class), REQUEST_CODE_ADD_CARD);
    }

    /**
     * Overwrites images/qr.png under the cache directory on each share. A write failure is
     * logged, and nothing is shared.
     */
    private void shareBarcode() {
        try {
            File path = new File(getCacheDir(), "images");
            // The return value is ignored; if the directory cannot be created, opening the stream
            // below throws and the method returns.
            path.mkdirs();
            FileOutputStream outputStream = new FileOutputStream(path + "/qr.png");
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            barcodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File newFile = new File(getCacheDir(), "images");
        File media = new File(newFile, "qr.png");
        // FileProvider throws IllegalArgumentException unless this authority is declared in the
        // manifest and its paths cover the cache images folder.
        Uri contentUri = FileProvider.getUriForFile(this, "co.dalvevel.faraznative.fileprovider", media);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Grants the receiving app temporary read access to the content URI, which it could
            // not open otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, null));
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
