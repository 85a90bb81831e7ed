/*
 * Optionally inserts a bio email step into a FlowData stream. When sendEmail is false the upstream
 * is returned untouched. When it is true, each FlowData waits for its email observable and is then
 * passed on through a mapper built with that same item.
 */
package bas.auth;

import com.valsaro.bassdk.email.EmailAgentImpl;
import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.ras.model.UserInfo;

import flow.FlowData;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public final class ConditionalEmailTransform implements ObservableTransformer<FlowData, FlowData> {

    public final BasClient client;
    public final boolean sendEmail;
    public final TemplateId templateId;
    public final String sessionId;
    public final String uuid;
    public final UserInfo userInfo;

    public ConditionalEmailTransform(BasClient client, boolean sendEmail, TemplateId templateId, String sessionId, String uuid, UserInfo userInfo) {
        this.client = client;
        this.sendEmail = sendEmail;
        this.templateId = templateId;
        this.sessionId = sessionId;
        this.uuid = uuid;
        this.userInfo = userInfo;
    }

    @Override
    public ObservableSource<FlowData> apply(Observable<FlowData> upstream) {
        return sendEmail ? upstream
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        FlowData flowData = (FlowData) o;
                        return EmailAgentImpl
                                .getInstance()
                                .sendEmail(templateId, sessionId, uuid, userInfo, client.context)
                                .onErrorReturn(new FalseOnError())
                                .map(new ConstantResultMapper(flowData));
                    }
                })
                : upstream;
    }
}
