// Stand-in des Host-Diagrammeditors.
package seeme.controller.message;

import seeme.model.structure.Model;

public interface IMessage {

   void execute(Model model);
}
