// Stand-in des Host-Diagrammeditors.
package seeme.canvas.editor;

import javax.swing.JComponent;

import seeme.model.structure.Element;

public interface IPopupPlugIn {

   String SERVICE_NAME = "seeme.canvas.editor.IPopupPlugIn";

   void buildCanvasPopupMenu(Element element, short tool, JComponent popupMenu);
}
