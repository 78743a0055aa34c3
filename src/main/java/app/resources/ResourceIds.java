/*
 * Holds plain int resource ids in two nested groups: styles for a button bar and a dialog, and the
 * strings of a rate dialog. Only constants are declared here, and nothing in this file reads them.
 */
package app.resources;

public final class ResourceIds {
    public static final class ButtonBarStyles {
        public static final int CustomButtonBarButtonStyle = 2131624132;
        public static final int CustomButtonBarStyle = 2131624133;
        public static final int CustomLollipopDialogStyle = 2131624134;
    }

    public static final class RateDialogStrings {
        public static final int rate_dialog_cancel = 2131558646;
        public static final int rate_dialog_message = 2131558647;
        public static final int rate_dialog_no = 2131558648;
        public static final int rate_dialog_ok = 2131558649;
        public static final int rate_dialog_title = 2131558650;
    }
}
