/*
 * Converts the spans of a ReportRequest into TraceItem model objects grouped by trace id and
 * serializes each group with Gson into one statistics row. groupByTraceId walks the spans in
 * order, creating a TraceItem the first time a trace id appears and appending later spans to it.
 * createSpanItem copies the span fields and turns tags, references and logs into maps and lists.
 * report logs and swallows any Throwable, so an error stops the remaining rows of that batch
 * without reaching the caller, and it returns a response with null, empty and zero fields.
 * reconnect and shutdown do nothing.
 */
package com.tortemex.tracer.shared;

import com.google.gson.Gson;
import com.tortemex.tracer.grpc.KeyValue;
import com.tortemex.tracer.grpc.Log;
import com.tortemex.tracer.grpc.Reference;
import com.tortemex.tracer.grpc.ReportRequest;
import com.tortemex.tracer.grpc.ReportResponse;
import com.tortemex.tracer.shared.model.LogItem;
import com.tortemex.tracer.shared.model.SpanItem;
import com.tortemex.tracer.shared.model.TraceItem;
import com.yy.hiidostatis.api.StatisContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends each report to the Wellato statistics SDK as one JSON row per trace id, under the app id
 * taken from the options.
 */
public class WellatoCollectorClient extends CollectorClient {
    private static final String table = "aomitraceclient";
    private final AbstractTracer tracer;
    private final String appId;

    public WellatoCollectorClient(AbstractTracer tracer, Options options) {
        this.tracer = tracer;
        this.appId = options.appId;
    }

    @Override
    ReportResponse report(ReportRequest report) {
        try {
            // Grouping happens before any row is sent, so each trace id yields exactly one row per
            // report call.
            List<TraceItem> traceItems = groupByTraceId(report.spans);
            for (TraceItem item : traceItems) {
                StatisContent statisContent = new StatisContent();
                statisContent.put("app", appId);
                String json = new Gson().toJson(item);
                statisContent.put("tracedata", json);
                tracer.debug("tracedata: " + json);
                tracer.wellatoSDK.reportStatisticContent(table, statisContent, true, true);
            }
        } catch (Throwable e) {
            this.tracer.error("Wellato Report error:" + e);
        }
        // Built with no content, so callers get the same empty response whether or not sending
        // succeeded.
        return new ReportResponse(null, Collections.EMPTY_LIST, 0L, 0L);
    }

    @Override
    void reconnect() {
    }

    @Override
    void shutdown() {
    }

    /**
     * Preserves the order of first appearance. For example, spans with trace ids A, B, A give two
     * items, with A holding the first and third spans. Each lookup scans the list built so far.
     */
    private List<TraceItem> groupByTraceId(List<com.tortemex.tracer.grpc.Span> arrayList) {
        List<TraceItem> items = new ArrayList<TraceItem>();
        for (int i = 0; i < arrayList.size(); i++) {
            com.tortemex.tracer.grpc.Span span = arrayList.get(i);
            String traceId = span.spanContext.traceid;
            TraceItem item = find(items, traceId);
            if (item == null) {
                item = new TraceItem();
                item.traceid = traceId;

                item.addSpanItem(createSpanItem(span));
                items.add(item);
            } else {
                item.addSpanItem(createSpanItem(span));
            }
        }
        return items;
    }

    private SpanItem createSpanItem(com.tortemex.tracer.grpc.Span span) {
        SpanItem spanItem = new SpanItem();
        spanItem.traceid = span.spanContext.traceid;
        spanItem.spanid = span.spanContext.spanid;
        spanItem.operationname = span.operationName;
        spanItem.duration = span.durationNanos;
        spanItem.starttime = span.startTimestamp;

        spanItem.tags = convertKeyValueList(span.tags);
        spanItem.references = convertRef(span.references);
        spanItem.logs = convertLogs(span.logs);
        return spanItem;
    }

    /**
     * A null list stays null instead of becoming empty, which Gson by default omits from the JSON.
     */
    private List<LogItem> convertLogs(List<Log> logs) {
        if (logs != null) {
            List<LogItem> logItems = new ArrayList<LogItem>(logs.size());
            for (Log log : logs) {
                logItems.add(convertLog(log));
            }
            return logItems;
        }
        return null;
    }

    private LogItem convertLog(Log log) {
        LogItem logItem = new LogItem();
        logItem.timestamp = log.timestamp;
        logItem.value = convertKeyValueList(log.keyvalues);
        return logItem;
    }

    /**
     * Each reference becomes a map holding reftype, plus spanId and traceId only when it has a
     * span context.
     */
    private List<Map<String, String>> convertRef(List<Reference> references) {
        if (references == null) {
            return null;
        }
        List<Map<String, String>> refs = new ArrayList<Map<String, String>>();
        for (Reference reference : references) {
            Map<String, String> map = new HashMap<String, String>(3);
            map.put("reftype", reference.relationship);
            //todo refer only include spanid and traceid?
            if (reference.spanContext != null) {
                map.put("spanId", reference.spanContext.spanid);
                map.put("traceId", reference.spanContext.traceid);
            }

            refs.add(map);
        }
        return refs;
    }

    /**
     * When keys repeat, the later value overwrites the earlier one in the map.
     */
    private Map<String, Object> convertKeyValueList(List<KeyValue> tags) {
        if (tags != null) {
            Map<String, Object> map = new HashMap<String, Object>(tags.size());
            for (KeyValue keyValue : tags) {
                map.put(keyValue.key, keyValue.value);
            }

            return map;
        }
        return null;
    }

    private TraceItem find(List<TraceItem> items, String traceid) {
        for (TraceItem item : items) {
            // Matches by string equality on the trace id, the same key that groupByTraceId groups
            // by.
            if (traceid.equals(item.traceid))
                return item;
        }
        return null;
    }
}
