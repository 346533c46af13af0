package tordalor.texteditor.lenses;

import tordalor.texteditor.TextEditorFrame;
import tordalor.texteditor.TextView;

/**
 * Eine Linse, die eine weitere Textansicht auf den Text des Texteditors bietet.
 */
public class LensTool_ShowText extends LensTool {

    private final TextEditorFrame textEditor;

    private final TextView textView;

    public LensTool_ShowText(LensManager manager, TextEditorFrame editor) {
        super(manager);
        textEditor = editor;
        textView = new TextView(editor, editor.getTextView().getSeemeTextDocument());
    }

    public TextView getTextView() {
        return textView;
    }

    /** Nimmt die Textansicht aus dem Texteditor heraus. */
    public void close() {
        textEditor.removeView(textView);
    }
}
