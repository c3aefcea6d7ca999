// Stand-in for the Play Billing library's product details listener (the library is absent here).
package d2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface h_2 {
    void f(e_2 result, List<SkuDetails> details);
}
