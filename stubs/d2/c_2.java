// Stand-in for the Play Billing library's connection listener (the library is absent here).
package d2;

public interface c_2 {
    /** Setup finished. */
    void b(e_2 result);

    /** Service disconnected. */
    void c();
}
