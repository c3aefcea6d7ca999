// Stand-in for the Play Billing library's request time-out (the library is absent here).
package d2;

public class n_2 implements Runnable {
    private b_2 acknowledgeListener;
    private h_2 detailsListener;

    public n_2(b_2 listener) {
        acknowledgeListener = listener;
    }

    public n_2(h_2 listener) {
        detailsListener = listener;
    }

    @Override
    public void run() {
        if (acknowledgeListener != null) {
            acknowledgeListener.a(p_2.m);
        } else {
            detailsListener.f(p_2.m, null);
        }
    }
}
