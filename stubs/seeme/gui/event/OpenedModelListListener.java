// Stand-in des Host-Diagrammeditors.
package seeme.gui.event;

import seeme.gui.SeeMeModel;
import seeme.model.structure.Model;

public interface OpenedModelListListener {

   void modelOpened(SeeMeModel sm);

   void prepareModelSave(SeeMeModel sm);

   void modelSaved(SeeMeModel sm);

   void modelClosed(SeeMeModel sm);

   void changeCurrentModel(SeeMeModel sm);

   void internalModelChanged(SeeMeModel sm, Model previous);
}
