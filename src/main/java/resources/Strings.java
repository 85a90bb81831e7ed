package resources;

/** The texts of the no-network dialog of the web sign-up and fallback web login screens. */
public final class Strings {
    public static final int errorDialogTitle = R.string.web_no_network_title;
    public static final int errorDialogMessage = R.string.web_no_network_message;
    public static final int okButton = R.string.ok;
    public static final int noNetworkTitle = R.string.web_no_network_title;
    public static final int noNetworkMessage = R.string.web_no_network_message;
    public static final int noNetworkButton = R.string.ok;

    private Strings() {
    }
}
