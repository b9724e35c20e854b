/*
 * Converts a flow to and from JSON text. marshal writes name, version and the start node. Each
 * node becomes an object with a type code, name, state and an optional to entry for the next node,
 * so the chain becomes deeper and deeper nested objects. unmarshal walks the same nesting, creates
 * a node of the class named by each type code, and fills in the given flow's version and start.
 * Each step catches and logs its own exceptions, so bad input usually yields a partly built result
 * rather than an error.
 */
package com.duowan.cydemex.workflow.persistence;

import com.duowan.cydemex.workflow.AntEndNode;
import com.duowan.cydemex.workflow.AntLog;
import com.duowan.cydemex.workflow.AntNode;
import com.duowan.cydemex.workflow.AntNodeState;
import com.duowan.cydemex.workflow.AntStartNode;
import com.duowan.cydemex.workflow.AntTaskNode;
import com.duowan.cydemex.workflow.AntTransition;
import com.duowan.cydemex.workflow.AntWorkFlow;

import org.json.JSONObject;

public class AntJsonMarshallable implements IAntMarshallable<String> {
    @Override
    public String marshal(AntWorkFlow value) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", value.name);
            json.put("version", value.version);
            // A flow without a start node is written with name and version only.
            if (value.start != null) {
                JSONObject start = new JSONObject();
                start = marshalStartNode(start, value.start);
                json.put("start", start);
            }
        } catch (Exception e) {
            AntLog.error("Serialization marshal error", e);
        }
        // The text is returned even if a put failed, holding whatever was written before the
        // failure.
        return json.toString();
    }

    /**
     * The type codes sn, en and tn written by these three methods are the cases
     * unmarshalTransition switches on, so a change to one must be matched in the other.
     */
    JSONObject marshalStartNode(JSONObject json, AntStartNode value) {
        try {
            json.put("type", "sn");
            marshalNode(json, value);
        } catch (Exception e) {
            AntLog.error("Serialization marshal error", e);
        }
        return json;
    }

    JSONObject marshalEndNode(JSONObject json, AntEndNode value) {
        try {
            json.put("type", "en");
            marshalNode(json, value);
        } catch (Exception e) {
            AntLog.error("Serialization marshal error", e);
        }
        return json;
    }

    JSONObject marshalTaskNode(JSONObject json, AntTaskNode value) {
        try {
            json.put("type", "tn");
            marshalNode(json, value);
        } catch (Exception e) {
            AntLog.error("Serialization marshal error", e);
        }
        return json;
    }

    /**
     * Fields shared by every node type. state is written as its enum constant name, the form
     * AntNodeState.valueOf reads back.
     */
    JSONObject marshalNode(JSONObject json, AntNode value) {
        try {
            json.put("name", value.name);
            json.put("state", value.state);
            if (value.to != null) {
                // A link takes two nested objects: the node's to holds the transition, whose own
                // to holds the next node, for example
                // "to":{"to":{"type":"tn","name":"t","state":"Prepare"}}.
                JSONObject to = new JSONObject();
                to = marshalTransition(to, value.to);
                json.put("to", to);
            }
        } catch (Exception e) {
            AntLog.error("Serialization marshal error", e);
        }
        return json;
    }

    /**
     * Only start, end and task nodes are written. A transition to any other node class is written
     * as an empty object, which reads back as a transition with no target.
     */
    JSONObject marshalTransition(JSONObject json, AntTransition value) {
        try {
            if (value.to != null) {
                JSONObject to = new JSONObject();
                if (value.to instanceof AntStartNode) {
                    to = marshalStartNode(to, (AntStartNode) value.to);
                    json.put("to", to);
                } else if (value.to instanceof AntEndNode) {
                    to = marshalEndNode(to, (AntEndNode) value.to);
                    json.put("to", to);
                } else if (value.to instanceof AntTaskNode) {
                    to = marshalTaskNode(to, (AntTaskNode) value.to);
                    json.put("to", to);
                }
            }
        } catch (Exception e) {
            AntLog.error("Serialization marshal error", e);
        }
        return json;
    }

    @Override
    public AntWorkFlow unmarshal(String json, AntWorkFlow workFlow) {
        try {
            JSONObject jo = new JSONObject(json);
            // A missing or non-integer version throws here, and the whole call returns null. name
            // is never read, so the target keeps the name it was created with.
            workFlow.version = jo.getInt("version");
            // Without a start entry, the target's existing start node is kept.
            if (jo.has("start")) {
                AntStartNode startNode = new AntStartNode();
                JSONObject start = jo.getJSONObject("start");
                unmarshalStartNode(start, startNode);
                workFlow.start = startNode;
            }
            return workFlow;
        } catch (Exception e) {
            AntLog.error("Serialization unmarshal error", e);
        }
        return null;
    }

    /**
     * These three wrappers only delegate to unmarshalNode, adding a second catch around it.
     */
    void unmarshalStartNode(JSONObject json, AntStartNode startNode) {
        try {
            unmarshalNode(json, startNode);
        } catch (Exception e) {
            AntLog.error("Serialization unmarshal error", e);
        }
    }

    void unmarshalEndNode(JSONObject json, AntEndNode startNode) {
        try {
            unmarshalNode(json, startNode);
        } catch (Exception e) {
            AntLog.error("Serialization unmarshal error", e);
        }
    }

    void unmarshalTaskNode(JSONObject json, AntTaskNode startNode) {
        try {
            unmarshalNode(json, startNode);
        } catch (Exception e) {
            AntLog.error("Serialization unmarshal error", e);
        }
    }

    /**
     * A missing name or state makes getString throw. The exception is logged, and the node keeps
     * whatever fields were set before it, so its transition is not read.
     */
    void unmarshalNode(JSONObject json, AntNode node) {
        try {
            node.name = json.getString("name");
            String st = json.getString("state");
            if (st != null) {
                // valueOf throws for an unknown name, which is handled the same way and leaves
                // state as Prepare.
                node.state = AntNodeState.valueOf(st);
            }
            if (json.has("to")) {
                AntTransition transition = new AntTransition();
                JSONObject to = json.getJSONObject("to");
                unmarshalTransition(to, transition);
                node.to = transition;
            }
        } catch (Exception e) {
            AntLog.error("Serialization unmarshal error", e);
        }
    }

    /**
     * A missing type throws and is logged. An unknown code leaves ant null, so the transition
     * keeps no target and the chain ends there.
     */
    void unmarshalTransition(JSONObject json, AntTransition transition) {
        try {
            if (json.has("to")) {
                JSONObject to = json.getJSONObject("to");
                String nt = to.getString("type");
                if (nt != null) {
                    AntNode ant = null;
                    switch (nt) {
                        case "sn":
                            ant = new AntStartNode();
                            unmarshalStartNode(to, (AntStartNode) ant);
                            break;
                        case "en":
                            ant = new AntEndNode();
                            unmarshalEndNode(to, (AntEndNode) ant);
                            break;
                        case "tn":
                            ant = new AntTaskNode();
                            unmarshalTaskNode(to, (AntTaskNode) ant);
                            break;
                    }
                    transition.to = ant;
                }
            }
        } catch (Exception e) {
            AntLog.error("Serialization unmarshal error", e);
        }
    }
}
