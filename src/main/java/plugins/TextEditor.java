package plugins;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.apache.log4j.Logger;

import seeme.canvas.editor.IPopupPlugIn;
import seeme.gui.SeeMeModel;
import seeme.gui.SeeMeResourceGrabber;
import seeme.gui.event.OpenedModelListListener;
import seeme.model.structure.Element;
import seeme.model.structure.Model;
import seeme.plugin.PlugInDetail;
import seeme.plugin.PlugInException;
import seeme.plugin.SimplePlugInImpl;
import seeme.system.SeeMeContextFactory;

import tordalor.texteditor.TextEditorFrame;
import tordalor.texteditor.lenses.LensManager;
import tordalor.texteditor.lenses.LensTool_ShowText;
import tordalor.texteditor.lenses.LensTool_TodoDiagramm;

/**
 * Dieses Plugin bietet ein simples Frame für die Textansicht zum Diagramm.
 */
@PlugInDetail(
    plugInId = "plugins.TextEditor",
    provider = "Erik Muster",
    description = "Teil der Diplomarbeit.",
    icon="seeme/gui/gifs/fileicons/txt.png"
)
public class TextEditor extends SimplePlugInImpl implements IPopupPlugIn {

   /** Java-Logging */
   private static final Logger LOGGER = Logger.getLogger(TextEditor.class);

   /** Diese Liste enthaelt alle geoeffneten Texteditoren.
    *  der Key ist das ein SeeMeModel, und der Value ein Texteditor.*/
   protected Hashtable<SeeMeModel, TextEditorFrame> texteditors = new Hashtable<>();

   private OpenedModelListListener itsModelListListener;
   
   /** globaler Lensmanager fuer alle aktuell geoeffneten SeeMeModels */
   public LensManager lensManager;
   
   /**
    * in the init method the Plug-In should do everything that's necessary
    * to setup itself.
    */
   public void init() throws PlugInException {
      // Without a main frame nothing is set up: no listener, no popup service and no menu. The
      // lensManager then stays null and texteditors stays empty.
      if (SeeMeContextFactory.getContext().getSeeMeFrame() == null) {
         // we have no SeeMeMainFrame --> we can't set up us in any
         // system
         return;
      }
      // The listener fills texteditors in modelOpened. The menu actions below look up their editor
      // in that map for the current model.
      itsModelListListener = new TextEditorModelListListener();
      SeeMeContextFactory.getContext().getEventCenter().addOpenedModelListListener(itsModelListListener);
      // register a popup service
      itsServiceManager.registerService(IPopupPlugIn.SERVICE_NAME, this, null);
      
      LOGGER.info
      ("\n**********************************************************************"+
       "\n* SeeMe Plug-In: Diplomarbeit Erik Muster, 2002: \"Text und Diagramm\" *"+
       "\n**********************************************************************");
      // A single lens manager is shared by all open models, in addition to the one each editor
      // frame has.
      lensManager = new LensManager(SeeMeContextFactory.getContext().getSeeMeFrame());
      
      //----------------------------------------Texteditor Frame anzeigen
      JMenu menu = new JMenu(SeeMeResourceGrabber.getText("texteditor"));

      JMenuItem showTexteditor = new JMenuItem( SeeMeResourceGrabber.getText("texteditor.window") );
      showTexteditor.addActionListener
      ( new AbstractAction() {
       private static final long serialVersionUID = 2129279251006321557L;

       public void actionPerformed(ActionEvent e) 
       {
          SeeMeModel current = SeeMeContextFactory.getContext().getSeeMeProjectManager().getCurrentModel();
          TextEditorFrame textEditor = current==null ? null : texteditors.get( current );
          if (textEditor==null)
          {  return;  }
          // toFront alone does not restore a minimized frame, so the state is reset to NORMAL
          // first.
          if (textEditor.getState()==Frame.ICONIFIED )
          {  textEditor.setState(Frame.NORMAL);  }
          textEditor.toFront();
       }
      }
      );
      menu.add( showTexteditor );

      //----------------------------------------MenuItem Text Linse
      JMenuItem showTextMenuItem = new JMenuItem( SeeMeResourceGrabber.getText("text.lense") );
      showTextMenuItem.addActionListener
      ( new AbstractAction() {
       private static final long serialVersionUID = 2359966004199617125L;

       public void actionPerformed(ActionEvent e) 
       {
          SeeMeModel current = SeeMeContextFactory.getContext().getSeeMeProjectManager().getCurrentModel();
          TextEditorFrame textEditor = current==null ? null : texteditors.get( current );
          if (textEditor==null)
          {  return;  }
          // Each click creates a new text lens, and its view is added to the current editor.
          LensTool_ShowText lens = new LensTool_ShowText( lensManager, textEditor );
          textEditor.addView( lens.getTextView() );
       }
      }
      );
      menu.add( showTextMenuItem );

      //----------------------------------------MenuItem ToDo Liste
      JMenuItem todoListMenuItem = new JMenuItem( SeeMeResourceGrabber.getText("todo.list") );
      todoListMenuItem.addActionListener
      ( new AbstractAction() {
       private static final long serialVersionUID = 6666347733133914414L;

       public void actionPerformed(ActionEvent e) 
       {
          SeeMeModel current = SeeMeContextFactory.getContext().getSeeMeProjectManager().getCurrentModel();
          TextEditorFrame textEditor = current==null ? null : texteditors.get( current );
          if (textEditor==null)
          {  return;  }
          // Only the constructor is called; no reference is kept here.
          new LensTool_TodoDiagramm( lensManager, textEditor );
       }
      }
      );
      menu.add( todoListMenuItem );

      // The submenu is added to the host menu only after all items are in place.
      itsPlugInHost.getPlugInMenu().add(menu);
      
   }
   
 /**
  * Ueber gegebene Instanz eine Referenz zur Texteditor Instanz erhalten.<p>
  * @param m  Modell, zu welchem der Texteditor gesucht ist.
  */
   protected TextEditorFrame findInstance (Model m)
   {  
        // The map is keyed by SeeMeModel, but callers pass the internal Model, so a plain lookup
        // is not possible and every key is scanned. Returns null if no key matches.
        for (Enumeration<SeeMeModel> models= texteditors.keys();  models.hasMoreElements ();  )
        {
           SeeMeModel sm = models.nextElement();
           // Reference comparison, so only the identical Model object matches. After
           // internalModelChanged, getModel() returns the new object.
           if ( sm.getModel() ==m ) 
           {
              return texteditors.get ( sm );
           }
        }
        return null;
   }
   
  /**
   * @param element Diagramm Element, welches einen neuen Text bekommen soll
   * @param tool       aktuell gewaehltes Werkzeug
   * @param popupMenu  Zielcontainer, in welchen Menuitem eingtragen wird.
   */
  public void buildCanvasPopupMenu(Element element, short tool, JComponent popupMenu) 
  {  TextEditorFrame t = findInstance( element.getModel() );
     // Elements of models without an editor add no menu item.
     if (t!=null)
     {  t.buildCanvasPopupMenu ( element, tool, popupMenu );  }
  }
  
    /**
     * Ordnet die neuen Model Instanzen den Texteditor Instanzen zum weiteren
     * Verlauf richtig zu.
     */
    public final class TextEditorModelListListener implements OpenedModelListListener {
        /**
         * is called by SeeMe every time a new Model is opened.
         * 
         * @param sm new SeeMeModel object
         */
        public void modelOpened(SeeMeModel sm) {
            // Exactly one editor frame is created per opened model, keyed by the SeeMeModel
            // instance.
            TextEditorFrame tm = new TextEditorFrame( sm.getName(), sm, TextEditor.this );
            texteditors.put ( sm, tm );
        }

        /** is called by SeeMe when an opened model is saved. */
        public void modelSaved(SeeMeModel sm) {
            // The frame name is taken over from the model before the text is saved.
            TextEditorFrame t = texteditors.get ( sm );
            if (t!=null)
            {  t.setName ( sm.getName() ); 
               t.saveText ();
            } else {
               TextEditor.LOGGER.warn("Fehler: Speichern des Texteditors ist nicht möglich. Texteditor zum SeeMeModel Instanz "+sm+" konnte nicht gefunden werden!");
            }
        }
        
        /** is called by SeeMe when an opened model is being saved.
         * Nothing to do here. */
        public void prepareModelSave(SeeMeModel sm) {
        }

        /** is called by SeeMe when an opened model is closed. */
        public void modelClosed(SeeMeModel sm) {
            // remove returns the removed editor, so lookup and removal happen in one step. The
            // frame is disposed only if an entry existed.
            TextEditorFrame t = texteditors.remove(sm);
            if (t!=null)
            {  t.dispose();  }
            else {
               TextEditor.LOGGER.warn("Fehler: Schliessen des Texteditors ist nicht möglich.");
               TextEditor.LOGGER.warn("Texteditor zum SeeMeModel Instanz "+sm+" konnte nicht gefunden werden!");
            }
        }

        /** This is called, when the current model changes from one model
         * to another.
         * 
         * @param sm The newly selected and showed model.
         */
        public void changeCurrentModel(SeeMeModel sm) {
           // ggf. offene Linsen schliessen
           Enumeration<TextEditorFrame> editors= TextEditor.this.texteditors.elements();
           // Lenses of every open editor are closed, not only those of the previous model. The
           // global lens manager is closed once per editor, so with no open editors it is not
           // closed at all.
           while ( editors.hasMoreElements() )
           {  TextEditorFrame t = editors.nextElement();
              t.getLensManager().closeAllLenses ();
              TextEditor.this.lensManager.closeAllLenses ();
           }
           // gezielt den richtigen Texteditor nach vorne holen
           TextEditorFrame t = TextEditor.this.texteditors.get ( sm );
           // The editor is raised first and the main frame after it, so the main frame ends up on
           // top with the editor directly behind it.
           if (t!=null)
           { t.toFront();   SeeMeContextFactory.getContext().getSeeMeFrame().toFront(); }   
                else {
               TextEditor.LOGGER.warn("Fehler: Aktivieren des Texteditors ist nicht möglich. Texteditor zum SeeMeModel Instanz "+sm+" konnte nicht gefunden werden!");
            }
        }
        
        /** is called by SeeMe when an opened model got a new internal 
         * model. The text editor is registered as listener at the new
         * internal model and removed from the previous one.
         * 
         * @param sm OpenedModel of this current model
         * @param previous internal model object that doesn't belong to this model
         *        any longer
         */
        public void internalModelChanged(SeeMeModel sm, Model previous)
        {
           TextEditorFrame t = texteditors.get ( sm );
           if (t!=null)
           {
              // The order is: point the editor at the new internal model, detach it from the
              // previous one, then attach it to the new one. A null previous skips only the
              // detach.
              t.setSeemeModel ( sm.getModel() );
              if (previous!=null)
              {  previous.getMessageController().removeListener( t );  }
              sm.getModel().getMessageController().addListener( t );
           }  else {
              TextEditor.LOGGER.warn("Fehler: Registrierung als SeeMeModelListener ist nicht möglich.");
              TextEditor.LOGGER.warn("Texteditor zum SeeMeModel Instanz "+sm+" konnte nicht gefunden werden!");
           }
        }
    }

}
