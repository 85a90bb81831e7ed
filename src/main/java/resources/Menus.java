package resources;

/** The toolbar menu of the web sign-up and fallback web login screens: one close item. */
public final class Menus {
    public static final int closeMenu = R.menu.web_flow_menu;
    public static final int webFlowMenu = R.menu.web_flow_menu;

    private Menus() {
    }
}
