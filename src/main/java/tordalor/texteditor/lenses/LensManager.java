package tordalor.texteditor.lenses;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

/**
 * Verwaltet die geoeffneten Linsen.
 */
public class LensManager {

    /** Das Fenster, dem die Fenster der Linsen gehoeren. */
    private final Frame frame;

    /** Die geoeffneten Linsen. */
    private final List<LensTool> lenses = new ArrayList<>();

    public LensManager(Frame frame) {
        this.frame = frame;
    }

    public Frame getFrame() {
        return frame;
    }

    void addLens(LensTool lens) {
        lenses.add(lens);
    }

    /** Schliesst alle Linsen und vergisst sie. */
    public void closeAllLenses() {
        for (LensTool lens : lenses) {
            lens.close();
        }
        lenses.clear();
    }
}
