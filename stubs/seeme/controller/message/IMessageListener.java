// Stand-in des Host-Diagrammeditors.
package seeme.controller.message;

import seeme.model.structure.Element;

public interface IMessageListener {

   void elementCreated(Element element);
}
