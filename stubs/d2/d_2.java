// Stand-in for the Play Billing library's purchase flow params (the library is absent here).
package d2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class d_2 {
    /** Whether the product names a package. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Product to replace. */
    public String c;
    /** Purchase token of the product to replace. */
    public String d;
    /** Obfuscated profile id. */
    public String e;
    /** Proration mode. */
    public int f;
    /** Products to buy. */
    public List<SkuDetails> g;
    /** Virtual reality purchase. */
    public boolean h;
}
