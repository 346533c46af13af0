package tordalor.texteditor.lenses;

/**
 * Basis der Linsen: jede meldet sich bei ihrem LensManager an.
 */
public abstract class LensTool {

    public LensTool(LensManager manager) {
        manager.addLens(this);
    }

    /** Schliesst die Linse. */
    public abstract void close();
}
