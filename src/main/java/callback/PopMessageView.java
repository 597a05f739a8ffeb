package callback;

import com.velrono.data.server.msgcenter.HQMessage;

import java.util.List;

/**
 * Shows the messages the server asks to pop up.
 */
public interface PopMessageView {

    void onPopMessages(List<HQMessage> popMsgList);
}
