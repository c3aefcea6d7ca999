// Stand-in for the Play Billing library's acknowledge listener (the library is absent here).
package d2;

public interface b_2 {
    void a(e_2 result);
}
