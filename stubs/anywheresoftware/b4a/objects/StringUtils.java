// Stand-in for the B4A runtime's StringUtils: text measuring.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** Height of the text laid out at the label's width, with the label's paint. */
	public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
		int width = Math.max(1, textView.getLayoutParams().width - textView.getPaddingLeft() - textView.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(true).build().getHeight();
	}
}
