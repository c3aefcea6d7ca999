// Stand-in for the Play Billing library's purchases listener (the library is absent here).
package d2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {
    void a(e_2 result, List<Purchase> purchases);
}
