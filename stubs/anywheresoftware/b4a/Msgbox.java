// Stand-in for the B4A runtime's Msgbox. This project shows no message box, so dismissing one
// only marks that a dismissal is under way.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfActivityPaused) {
		isDismissing = true;
	}
}
