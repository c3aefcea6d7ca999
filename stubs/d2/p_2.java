// Stand-in for the Play Billing library's named billing results (the library is absent here).
package d2;

public final class p_2 {
    public static final e_2 b = new e_2(-2, "Client does not support acknowledging purchases.");
    public static final e_2 f = new e_2(5, "SKU type can't be empty.");
    public static final e_2 g = new e_2(-2, "Client does not support extra params.");
    public static final e_2 h = new e_2(-2, "Client does not support offer id tokens.");
    public static final e_2 i = new e_2(5, "Invalid purchase token.");
    public static final e_2 k = new e_2(0, "");
    public static final e_2 l = new e_2(-1, "Service connection is disconnected.");
    public static final e_2 m = new e_2(-3, "Timeout communicating with service.");
    public static final e_2 n = new e_2(-2, "Client does not support subscriptions.");
    public static final e_2 o = new e_2(-2, "Client does not support subscription update.");
    public static final e_2 p = new e_2(-2, "Client does not support multi-item purchases.");
}
