package tordalor.texteditor.seemeMessages;

import seeme.controller.message.IMessage;
import seeme.model.structure.ElementTypes;
import seeme.model.structure.Model;

/**
 * Nachricht an den Host, einen Konnektor an der gegebenen Stelle anzulegen.
 */
public class CreateConnectorMessage implements IMessage {

    private final int x, y;

    public CreateConnectorMessage(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void execute(Model model) {
        model.addElement(ElementTypes.CONNECTOR, x, y);
    }
}
