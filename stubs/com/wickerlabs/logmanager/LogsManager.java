// Stand-in for the call-log library com.wickerlabs.logmanager (wickerlabs CallLogs, not served):
// LogsManager reads the device call log (android.provider.CallLog.Calls) through the
// ContentResolver. Needs READ_CALL_LOG.
package com.wickerlabs.logmanager;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;

public class LogsManager {

    public static final int INCOMING_CALLS = CallLog.Calls.INCOMING_TYPE;
    public static final int OUTGOING_CALLS = CallLog.Calls.OUTGOING_TYPE;
    public static final int ALL_CALLS = 814;

    private final Context context;

    public LogsManager(Context context) {
        this.context = context;
    }

    /**
     * The calls of one CallLog.Calls type (INCOMING_CALLS, OUTGOING_CALLS, ...) or ALL_CALLS,
     * oldest first: the newest call is the last element.
     */
    public List<LogObject> getLogs(int callType) {
        List<LogObject> logs = new ArrayList<>();
        String selection = null;
        String[] selectionArgs = null;
        if (callType != ALL_CALLS) {
            selection = CallLog.Calls.TYPE + " = ?";
            selectionArgs = new String[]{String.valueOf(callType)};
        }
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.DATE},
                selection, selectionArgs, CallLog.Calls.DATE + " ASC");
        if (cursor == null) {
            return logs;
        }
        try {
            while (cursor.moveToNext()) {
                logs.add(new LogObject(cursor.getString(0), cursor.getInt(1), cursor.getLong(2)));
            }
        } finally {
            cursor.close();
        }
        return logs;
    }
}
