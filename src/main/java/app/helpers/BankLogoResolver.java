/*
 * Finds a bank identifier for a card number and turns it into a small logo drawable.
 * findBankByCardNumber first looks up the card's first six digits in the prefix table. If that
 * fails, it reads three characters starting at index 4 and looks them up in the code table.
 * getLogoResourceOrDefault then builds a drawable name from the identifier and looks it up by
 * name. Both tables are static, filled once when the class loads and only read afterwards; bad
 * input makes the lookup methods return null instead of throwing.
 */
package app.helpers;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BankLogoResolver {
    /**
     * Keys are six-digit card prefixes with no leading zero. This matters because
     * findBankByCardPrefix rebuilds its key by parsing it as an int. Several prefixes can map to
     * the same identifier.
     */
    private static final Map<String, String> cardPrefixBanks;

    static {
        cardPrefixBanks = new HashMap<>();
        cardPrefixBanks.put("627381", "ANSBIR");
        cardPrefixBanks.put("636214", "AYBKIR");
        cardPrefixBanks.put("502806", "CIYBIR");
        cardPrefixBanks.put("504706", "CIYBIR");
        cardPrefixBanks.put("502938", "DAYBIR");
        cardPrefixBanks.put("627648", "EDBIIR");
        cardPrefixBanks.put("207177", "EDBIIR");
        cardPrefixBanks.put("627412", "BEGNIR");
        cardPrefixBanks.put("636949", "HEKMIR");
        cardPrefixBanks.put("505785", "IRZAIR");
        cardPrefixBanks.put("627488", "KBIDIR");
        cardPrefixBanks.put("502910", "KBIDIR");
        cardPrefixBanks.put("603770", "KESHIR");
        cardPrefixBanks.put("639217", "KESHIR");
        cardPrefixBanks.put("628023", "BKMNIR");
        cardPrefixBanks.put("639370", "MEDBIR");
        cardPrefixBanks.put("606373", "MEHRIR");
        cardPrefixBanks.put("610433", "BKMTIR");
        cardPrefixBanks.put("991975", "BKMTIR");
        cardPrefixBanks.put("603799", "MELIIR");
        cardPrefixBanks.put("622106", "BKPAIR");
        cardPrefixBanks.put("639194", "BKPAIR");
        cardPrefixBanks.put("627884", "BKPAIR");
        cardPrefixBanks.put("622108", "BKPAIR");
        cardPrefixBanks.put("639347", "BKBPIR");
        cardPrefixBanks.put("502229", "BKBPIR");
        cardPrefixBanks.put("627760", "PBIRIR");
        cardPrefixBanks.put("589463", "REFAIR");
        cardPrefixBanks.put("603769", "BSIRIR");
        cardPrefixBanks.put("621986", "SABCIR");
        cardPrefixBanks.put("627961", "BOIMIR");
        cardPrefixBanks.put("639607", "SRMBIR");
        cardPrefixBanks.put("589210", "SEPBIR");
        cardPrefixBanks.put("604932", "SEPBIR");
        cardPrefixBanks.put("639346", "SINAIR");
        cardPrefixBanks.put("627353", "BTEJIR");
        cardPrefixBanks.put("585983", "BTEJIR");
        cardPrefixBanks.put("502908", "TTBIIR");
        cardPrefixBanks.put("505416", "TOSMIR");
        cardPrefixBanks.put("504172", "RESAIR");
        cardPrefixBanks.put("585947", "KHMIIR");
        cardPrefixBanks.put("505809", "KHMIIR");
        cardPrefixBanks.put("639599", "GHMIR");
        cardPrefixBanks.put("505801", "KOSAR");
        cardPrefixBanks.put("606256", "ASGARI");
        cardPrefixBanks.put("507677", "NOORIR");
    }

    /**
     * Keys are always three zero-padded digits, the same format findBankByCode produces.
     */
    private static final Map<String, String> codeBanks = new HashMap<>();

    static {
        codeBanks.put("010", "BMJIIR");
        codeBanks.put("011", "BOIMIR");
        codeBanks.put("012", "BKMTIR");
        codeBanks.put("013", "REFAIR");
        codeBanks.put("014", "BKMNIR");
        codeBanks.put("015", "SEPBIR");
        codeBanks.put("016", "KESHIR");
        codeBanks.put("017", "MELIIR");
        codeBanks.put("018", "BTEJIR");
        codeBanks.put("019", "BSIRIR");
        codeBanks.put("020", "EDBIIR");
        codeBanks.put("021", "PBIRIR");
        codeBanks.put("022", "TTBIIR");
        codeBanks.put("052", "GHMIR");
        codeBanks.put("053", "KBIDIR");
        codeBanks.put("054", "BKPAIR");
        codeBanks.put("055", "BEGNIR");
        codeBanks.put("056", "SABCIR");
        codeBanks.put("057", "BKBPIR");
        codeBanks.put("058", "SRMBIR");
        codeBanks.put("059", "SINAIR");
        codeBanks.put("060", "MEHRIR");
        codeBanks.put("061", "CIYBIR");
        codeBanks.put("062", "AYBKIR");
        codeBanks.put("063", "ANSBIR");
        codeBanks.put("064", "TOSMIR");
        codeBanks.put("065", "HEKMIR");
        codeBanks.put("066", "DAYBIR");
        codeBanks.put("069", "IRZAIR");
        codeBanks.put("070", "RESAIR");
        codeBanks.put("073", "KOSAR");
        codeBanks.put("075", "ASGARI");
        codeBanks.put("078", "KHMIIR");
        codeBanks.put("079", "MEDBIR");
        codeBanks.put("080", "NOORIR");
    }

    public static String findBankByCode(String code) {
        String result = null;
        try {
            int c = Integer.parseInt(code);
            // Parsing and then formatting with %03d turns "12", "012" and "0012" all into "012".
            // Non-numeric input is caught and yields null, and values of four or more digits match
            // no key.
            String cStr = String.format(Locale.US, "%03d", c);
            result = codeBanks.get(cStr);
        } catch (Exception e) {
        }
        return result;
    }

    public static int getLogoResourceOrDefault(Context context, String cardNumber, int def) {
        String bank = findBankByCardNumber(cardNumber);
        // Identifier "KESHIR" becomes "ic_bank_logo_keshir_small". getIdentifier returns 0 when no
        // drawable has that name, so def is returned only when no bank was found.
        if (bank != null)
            return context.getResources().getIdentifier("ic_bank_logo_" + bank.toLowerCase() + "_small",
                    "drawable", context.getPackageName());
        return def;
    }

    public static int getLogoResource(Context context, String cardNumber) {
        return getLogoResourceOrDefault(context, cardNumber, 0);
    }

    public static String findBankByCardPrefix(String prefix) {
        String result = null;
        try {
            // Parsing drops leading zeros. Non-digit or out-of-range input throws, the exception
            // is caught, and the result is null.
            int p = Integer.parseInt(prefix);
            result = cardPrefixBanks.get(String.valueOf(p));
        } catch (Exception e) {
        }
        return result;
    }

    public static String findBankByCardNumber(String cardNumber) {
        try {
            // A card number shorter than six characters throws here, and the method returns null.
            String pre = cardNumber.substring(0, 6);
            String bank = findBankByCardPrefix(pre);
            if (bank == null) {
                // Characters 4–6 are tried as a bank code. With exactly six characters this
                // substring throws, and the result is null.
                pre = cardNumber.substring(4, 7);
                bank = findBankByCode(pre);
            }
            return bank;
        } catch (Exception e) {
        }
        return null;
    }
}
