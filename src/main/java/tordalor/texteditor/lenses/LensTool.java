package tordalor.texteditor.lenses;

/**
 * Basis der Linsen: jede meldet sich bei ihrem LensManager an.
 */
public abstract class LensTool {

    /** Der Verwalter dieser Linse. */
    protected final LensManager lensManager;

    public LensTool(LensManager manager) {
        lensManager = manager;
        manager.addLens(this);
    }

    /** Schliesst die Linse. */
    public abstract void close();
}
