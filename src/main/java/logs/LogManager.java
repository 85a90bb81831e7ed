/*
 * Static entry points that delegate log storage to ThingMapper. setMaxLogs, getLogCount and
 * getLogMap are scoped by the session id from NetworkLogFilter, while clearLogs, saveLogs and
 * getLogs pass no session id.
 */
package logs;

import com.instabug.library.model.r_2;
import com.instabug.library.util.threading.j_2;

import core.NetworkLogFilter;

import java.util.HashMap;
import java.util.List;

import operations.OperationChain;
import operations.ReportOperation;
import operations.UserOperation;

import validation.InputValidator;

public class LogManager {
    public static void setMaxLogs(int maxLogs) {
        ThingMapper.setMaxCount(NetworkLogFilter.getSessionId(), maxLogs);
    }

    public static void clearLogs() {
        ThingMapper.clear();
    }

    public static int getLogCount(String appToken) {
        return ThingMapper.getCount(appToken, NetworkLogFilter.getSessionId());
    }

    /**
     * Invalid input returns silently, with no report and no error. The session id is read once, so
     * the built report and the UserOperation carry the same value. The UserOperation is added to
     * the chain before the ReportOperation, and the chain is created on the executor that j_2.w
     * returns.
     */
    public static void sendReport(String title, String message) {
        if (!InputValidator.isValid(title, message)) {
            return;
        }
        String sessionId = NetworkLogFilter.getSessionId();
        r_2 report = new r_2.a_2(title, message)
                .a(0)
                .c(!NetworkLogFilter.isLoggedIn())
                .b(sessionId)
                .d();
        OperationChain.create(j_2.w()).add(new UserOperation(sessionId, NetworkLogFilter.getUserName())).add(new ReportOperation(report)).execute();
    }

    public static void saveLogs(List<r_2> logList) {
        ThingMapper.insertAll(logList);
    }

    public static HashMap<String, String> getLogMap() {
        return ThingMapper.getMap(NetworkLogFilter.getSessionId());
    }

    public static List<r_2> getLogs() {
        return ThingMapper.getAll();
    }
}
