/*
 * Holds one protobuf nano message and converts it to and from its wire bytes. The message has
 * three unsigned scalar counters, an optional unsigned duration and a long run of optional nested
 * sub-messages. parseFrom builds a fresh instance and hands the bytes to the library, which calls
 * mergeFrom and so readFields. readFields dispatches on each tag to set a scalar or to create or
 * merge the matching sub-message. For output, the library asks computeSerializedSize for the byte
 * count and then calls writeTo. Both methods walk the same fields in ascending field-number order
 * with the same null and zero tests, so they must be changed together. reset defines the default
 * state, and both the constructor and callers that reuse an instance rely on it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Extends MessageNano so the library's static helpers for parsing and producing bytes drive the
 * methods below. Every field is public and mutable, and a null sub-message means the field is
 * absent.
 */
public final class Envelope10 extends MessageNano {
    /**
     * Field 1 is an unsigned 32-bit varint held in a signed int, so values of 2^31 and above read
     * back as negative numbers. The size and write calls treat the bits as unsigned, so such
     * values still round-trip unchanged.
     */
    public int version;
    /**
     * Field 2 gets the same unsigned-in-signed handling as version, and a value of 0 is still
     * written.
     */
    public int revision;
    /**
     * Field 3 is an unsigned 64-bit varint kept in a long, so values past Long.MAX_VALUE appear
     * negative in Java. Even a value of 0 costs two bytes on output, because the field is always
     * written.
     */
    public long timestamp;
    /**
     * Field 4 shares the Event type with the event field but is its own slot, tag 34 against 882,
     * so the two never collide on the wire.
     */
    public Event header;
    /**
     * Field 10, unsigned 64-bit. Unlike the first three scalars it is left out of the output when
     * 0, so after parsing an explicit 0 and an absent field look the same.
     */
    public long duration;
    /**
     * Sub-messages are declared in a different order from their field numbers: button is 55,
     * palette 54 and frame 20. Look each one up by its number in readFields rather than by where
     * it is declared.
     */
    public Button2 button;
    public Slider slider;
    public Label label;
    public Image image;
    public Menu menu;
    public Toolbar toolbar;
    public Dialog2 dialog;
    public ListView2 listView;
    public GridView2 gridView;
    public Text text;
    public Font font;
    public Tab tab;
    public Pager pager;
    public Badge badge;
    public Tooltip tooltip;
    public Icon icon;
    public Cursor2 cursor;
    public Border border;
    public Shadow shadow;
    public Gradient gradient;
    public Animation animation;
    public Transition2 transition;
    public Timer2 timer;
    /**
     * Field 110 has the same Event type as header but holds a separate instance.
     */
    public Event event;
    /**
     * Field 111. Inside readFields the bare name input is the stream parameter, so this field must
     * be reached there as this.input.
     */
    public Input input;
    public Gesture gesture;
    public Color2 color;
    /**
     * Field 54 is read, sized and written between theme and button, far from where it is declared.
     */
    public Palette palette;
    /**
     * Field 115. Inside computeSerializedSize the bare name size is the running byte total, so
     * this field must be reached there as this.size.
     */
    public Size size;
    public Rect2 rect;
    public Point2 point;
    public Margin margin;
    public Padding padding;
    public Anchor anchor;
    public Layer layer;
    public Group group;
    public Scroll scroll;
    public Zoom zoom;
    public Cell cell;
    public Row row;
    public Column column;
    public Table table;
    public Window3 window;
    public Pane pane;
    public Split split;
    public Action action;
    public Command command;
    public Binding binding;
    public Observer2 observer;
    public Route2 route;
    public Session session;
    public Cookie cookie;
    public Token token;
    public Credential credential;
    public Account account;
    public Profile profile;
    public Device device;
    public Location2 location;
    /**
     * Field 20 is the lowest-numbered sub-message and the first one written after the scalars.
     */
    public Frame frame;
    public Layout2 layout;
    public Style style;
    public Theme theme;

    /**
     * Runs reset so that construction and reuse share one definition of the default state.
     */
    public Envelope10() {
        this.reset();
    }

    /**
     * Starts from a new instance, so no values from an earlier message leak in. Malformed bytes
     * surface as InvalidProtocolBufferNanoException. An empty array gives an instance with every
     * field at its default, because the first readTag returns 0.
     */
    public static Envelope10 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // The library helper also checks that parsing ended on tag 0. If readFields stops early,
        // for example on an end-group tag, this call throws instead of returning a partly filled
        // message.
        return MessageNano.mergeFrom(new Envelope10(), data);
    }

    /**
     * Returns this so calls can be chained, as in msg.reset().readFields(in), to reuse one object
     * for a new message. Without the reset, readFields would merge the new data into the old
     * contents.
     */
    public Envelope10 reset() {
        // Scalars go back to 0 because that is also what an absent scalar decodes as, so a reset
        // instance matches one parsed from empty input.
        this.version = 0;
        this.revision = 0;
        this.timestamp = 0L;
        // Setting sub-messages to null drops them rather than clearing them in place, so any
        // outside code still holding the old sub-message objects keeps its own copy.
        this.header = null;
        this.duration = 0L;
        this.button = null;
        this.slider = null;
        this.label = null;
        this.image = null;
        this.menu = null;
        this.toolbar = null;
        this.dialog = null;
        this.listView = null;
        this.gridView = null;
        this.text = null;
        this.font = null;
        this.tab = null;
        this.pager = null;
        this.badge = null;
        this.tooltip = null;
        this.icon = null;
        this.cursor = null;
        this.border = null;
        this.shadow = null;
        this.gradient = null;
        this.animation = null;
        this.transition = null;
        this.timer = null;
        this.event = null;
        this.input = null;
        this.gesture = null;
        this.color = null;
        this.palette = null;
        this.size = null;
        this.rect = null;
        this.point = null;
        this.margin = null;
        this.padding = null;
        this.anchor = null;
        this.layer = null;
        this.group = null;
        this.scroll = null;
        this.zoom = null;
        this.cell = null;
        this.row = null;
        this.column = null;
        this.table = null;
        this.window = null;
        this.pane = null;
        this.split = null;
        this.action = null;
        this.command = null;
        this.binding = null;
        this.observer = null;
        this.route = null;
        this.session = null;
        this.cookie = null;
        this.token = null;
        this.credential = null;
        this.account = null;
        this.profile = null;
        this.device = null;
        this.location = null;
        this.frame = null;
        this.layout = null;
        this.style = null;
        this.theme = null;
        // A cached size of -1 marks the size as unknown, so the next size request recomputes it
        // instead of reusing a figure worked out for the old field values.
        this.cachedSize = -1;
        return this;
    }

    /**
     * This is the library's parse entry point and it only delegates, with no reset. Parsing into
     * an instance that already holds values therefore merges: scalars present in the input are
     * overwritten, and sub-messages already set are merged into rather than replaced. The object
     * returned is this same instance.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFields(input);
    }

    /**
     * Each tag is the field number times 8 plus the wire type, so a case matches only a field that
     * arrives with the expected type. Field 55 sent as a length-delimited message has tag 55 × 8 +
     * 2 = 442, but the same number sent as a varint would be 440 and fall through to default.
     */
    public Envelope10 readFields(CodedInputByteBufferNano input) throws IOException {
        // Reads tagged fields until end of input (tag 0) or an unparsable unknown field.
        while (true) {
            // readTag returns 0 once the buffer is used up, which is what ends the loop for
            // well-formed input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Tag 8 is 1 × 8 + 0, a varint. If the field appears more than once, the last
                    // value read wins.
                    this.version = input.readUInt32();
                    continue;
                case 16:
                    // Tag 16 is 2 × 8 + 0. The last occurrence wins here as well.
                    this.revision = input.readUInt32();
                    continue;
                case 24:
                    // Tag 24 is 3 × 8 + 0. readUInt64 takes the whole 64-bit varint into the long
                    // with no range check.
                    this.timestamp = input.readUInt64();
                    continue;
                case 34:
                    // Tag 34 is 4 × 8 + 2. The Event is created only when absent, so a repeated
                    // field 4, or a header set before parsing, is merged into by readMessage
                    // rather than replaced.
                    if (this.header == null) {
                        this.header = new Event();
                    }
                    // readMessage reads the length prefix and limits the nested parse to that many
                    // bytes, so a sub-message cannot consume fields that belong to this message.
                    input.readMessage(this.header);
                    continue;
                case 80:
                    // Tag 80 is 10 × 8 + 0. Field numbers 5 to 9 have no case and are skipped
                    // through default.
                    this.duration = input.readUInt64();
                    continue;
                case 162:
                    // Tag 162 is 20 × 8 + 2. Field numbers from 16 upward give tags of 128 or
                    // more, which take two bytes as a varint.
                    if (this.frame == null) {
                        this.frame = new Frame();
                    }
                    input.readMessage(this.frame);
                    continue;
                case 410:
                    // The cases jump from field 20 to field 51, tag 410, so numbers 21 to 50 are
                    // skipped as unknown.
                    if (this.layout == null) {
                        this.layout = new Layout2();
                    }
                    input.readMessage(this.layout);
                    continue;
                case 418:
                    if (this.style == null) {
                        this.style = new Style();
                    }
                    input.readMessage(this.style);
                    continue;
                case 426:
                    if (this.theme == null) {
                        this.theme = new Theme();
                    }
                    input.readMessage(this.theme);
                    continue;
                case 434:
                    // Tag 434 is field 54. It sits between theme and button here in numeric order,
                    // even though the field is declared much later.
                    if (this.palette == null) {
                        this.palette = new Palette();
                    }
                    input.readMessage(this.palette);
                    continue;
                case 442:
                    if (this.button == null) {
                        this.button = new Button2();
                    }
                    input.readMessage(this.button);
                    continue;
                case 450:
                    if (this.slider == null) {
                        this.slider = new Slider();
                    }
                    input.readMessage(this.slider);
                    continue;
                case 458:
                    if (this.label == null) {
                        this.label = new Label();
                    }
                    input.readMessage(this.label);
                    continue;
                case 466:
                    if (this.image == null) {
                        this.image = new Image();
                    }
                    input.readMessage(this.image);
                    continue;
                case 562:
                    // Tag 562 is 70 × 8 + 2. Numbers 59 to 69 have no case.
                    if (this.menu == null) {
                        this.menu = new Menu();
                    }
                    input.readMessage(this.menu);
                    continue;
                case 570:
                    if (this.toolbar == null) {
                        this.toolbar = new Toolbar();
                    }
                    input.readMessage(this.toolbar);
                    continue;
                case 578:
                    if (this.dialog == null) {
                        this.dialog = new Dialog2();
                    }
                    input.readMessage(this.dialog);
                    continue;
                case 586:
                    if (this.listView == null) {
                        this.listView = new ListView2();
                    }
                    input.readMessage(this.listView);
                    continue;
                case 594:
                    if (this.gridView == null) {
                        this.gridView = new GridView2();
                    }
                    input.readMessage(this.gridView);
                    continue;
                case 602:
                    if (this.text == null) {
                        this.text = new Text();
                    }
                    input.readMessage(this.text);
                    continue;
                case 610:
                    if (this.font == null) {
                        this.font = new Font();
                    }
                    input.readMessage(this.font);
                    continue;
                case 730:
                    // Tag 730 is 91 × 8 + 2. Numbers 77 to 90 are skipped.
                    if (this.tab == null) {
                        this.tab = new Tab();
                    }
                    input.readMessage(this.tab);
                    continue;
                case 738:
                    if (this.pager == null) {
                        this.pager = new Pager();
                    }
                    input.readMessage(this.pager);
                    continue;
                case 746:
                    if (this.badge == null) {
                        this.badge = new Badge();
                    }
                    input.readMessage(this.badge);
                    continue;
                case 754:
                    if (this.tooltip == null) {
                        this.tooltip = new Tooltip();
                    }
                    input.readMessage(this.tooltip);
                    continue;
                case 762:
                    if (this.icon == null) {
                        this.icon = new Icon();
                    }
                    input.readMessage(this.icon);
                    continue;
                case 770:
                    if (this.cursor == null) {
                        this.cursor = new Cursor2();
                    }
                    input.readMessage(this.cursor);
                    continue;
                case 778:
                    if (this.border == null) {
                        this.border = new Border();
                    }
                    input.readMessage(this.border);
                    continue;
                case 842:
                    // Tag 842 is 105 × 8 + 2. Numbers 98 to 104 are skipped.
                    if (this.shadow == null) {
                        this.shadow = new Shadow();
                    }
                    input.readMessage(this.shadow);
                    continue;
                case 850:
                    if (this.gradient == null) {
                        this.gradient = new Gradient();
                    }
                    input.readMessage(this.gradient);
                    continue;
                case 858:
                    if (this.animation == null) {
                        this.animation = new Animation();
                    }
                    input.readMessage(this.animation);
                    continue;
                case 866:
                    if (this.transition == null) {
                        this.transition = new Transition2();
                    }
                    input.readMessage(this.transition);
                    continue;
                case 874:
                    if (this.timer == null) {
                        this.timer = new Timer2();
                    }
                    input.readMessage(this.timer);
                    continue;
                case 882:
                    // Tag 882 is 110 × 8 + 2. It fills event, which is a different Event instance
                    // from header even though both share the type.
                    if (this.event == null) {
                        this.event = new Event();
                    }
                    input.readMessage(this.event);
                    continue;
                case 890:
                    // Here this.input is the field and the bare input is the stream being read.
                    // Dropping this. from the null test would check the stream instead of the
                    // field.
                    if (this.input == null) {
                        this.input = new Input();
                    }
                    input.readMessage(this.input);
                    continue;
                case 898:
                    if (this.gesture == null) {
                        this.gesture = new Gesture();
                    }
                    input.readMessage(this.gesture);
                    continue;
                case 906:
                    if (this.color == null) {
                        this.color = new Color2();
                    }
                    input.readMessage(this.color);
                    continue;
                case 922:
                    // Tag 922 is 115 × 8 + 2. Field 114 has no case.
                    if (this.size == null) {
                        this.size = new Size();
                    }
                    input.readMessage(this.size);
                    continue;
                case 930:
                    if (this.rect == null) {
                        this.rect = new Rect2();
                    }
                    input.readMessage(this.rect);
                    continue;
                case 938:
                    if (this.point == null) {
                        this.point = new Point2();
                    }
                    input.readMessage(this.point);
                    continue;
                case 946:
                    if (this.margin == null) {
                        this.margin = new Margin();
                    }
                    input.readMessage(this.margin);
                    continue;
                case 954:
                    if (this.padding == null) {
                        this.padding = new Padding();
                    }
                    input.readMessage(this.padding);
                    continue;
                case 962:
                    if (this.anchor == null) {
                        this.anchor = new Anchor();
                    }
                    input.readMessage(this.anchor);
                    continue;
                case 970:
                    if (this.layer == null) {
                        this.layer = new Layer();
                    }
                    input.readMessage(this.layer);
                    continue;
                case 978:
                    if (this.group == null) {
                        this.group = new Group();
                    }
                    input.readMessage(this.group);
                    continue;
                case 986:
                    if (this.scroll == null) {
                        this.scroll = new Scroll();
                    }
                    input.readMessage(this.scroll);
                    continue;
                case 994:
                    if (this.zoom == null) {
                        this.zoom = new Zoom();
                    }
                    input.readMessage(this.zoom);
                    continue;
                case 1002:
                    if (this.cell == null) {
                        this.cell = new Cell();
                    }
                    input.readMessage(this.cell);
                    continue;
                case 1010:
                    if (this.row == null) {
                        this.row = new Row();
                    }
                    input.readMessage(this.row);
                    continue;
                case 1018:
                    if (this.column == null) {
                        this.column = new Column();
                    }
                    input.readMessage(this.column);
                    continue;
                case 1026:
                    if (this.table == null) {
                        this.table = new Table();
                    }
                    input.readMessage(this.table);
                    continue;
                case 1034:
                    if (this.window == null) {
                        this.window = new Window3();
                    }
                    input.readMessage(this.window);
                    continue;
                case 1042:
                    if (this.pane == null) {
                        this.pane = new Pane();
                    }
                    input.readMessage(this.pane);
                    continue;
                case 1050:
                    if (this.split == null) {
                        this.split = new Split();
                    }
                    input.readMessage(this.split);
                    continue;
                case 1058:
                    if (this.action == null) {
                        this.action = new Action();
                    }
                    input.readMessage(this.action);
                    continue;
                case 1066:
                    if (this.command == null) {
                        this.command = new Command();
                    }
                    input.readMessage(this.command);
                    continue;
                case 1074:
                    if (this.binding == null) {
                        this.binding = new Binding();
                    }
                    input.readMessage(this.binding);
                    continue;
                case 1082:
                    if (this.observer == null) {
                        this.observer = new Observer2();
                    }
                    input.readMessage(this.observer);
                    continue;
                case 1106:
                    // Tag 1106 is 138 × 8 + 2. Numbers 136 and 137 have no case and are skipped as
                    // unknown.
                    if (this.route == null) {
                        this.route = new Route2();
                    }
                    input.readMessage(this.route);
                    continue;
                case 1114:
                    if (this.session == null) {
                        this.session = new Session();
                    }
                    input.readMessage(this.session);
                    continue;
                case 1122:
                    if (this.cookie == null) {
                        this.cookie = new Cookie();
                    }
                    input.readMessage(this.cookie);
                    continue;
                case 1130:
                    if (this.token == null) {
                        this.token = new Token();
                    }
                    input.readMessage(this.token);
                    continue;
                case 1138:
                    if (this.credential == null) {
                        this.credential = new Credential();
                    }
                    input.readMessage(this.credential);
                    continue;
                case 1146:
                    if (this.account == null) {
                        this.account = new Account();
                    }
                    input.readMessage(this.account);
                    continue;
                case 1154:
                    if (this.profile == null) {
                        this.profile = new Profile();
                    }
                    input.readMessage(this.profile);
                    continue;
                case 1162:
                    if (this.device == null) {
                        this.device = new Device();
                    }
                    input.readMessage(this.device);
                    continue;
                case 1170:
                    // Tag 1170 is 146 × 8 + 2, the highest field number handled. Any larger number
                    // goes to default.
                    if (this.location == null) {
                        this.location = new Location2();
                    }
                    input.readMessage(this.location);
                    continue;
                // Unknown or mistyped fields are skipped and not stored, so they are lost when the
                // message is written out again. parseUnknownField returns false for a tag it
                // cannot skip, such as an end-group tag, and the loop then stops with the fields
                // read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    /**
     * Must sum exactly what writeTo emits, using the same field numbers and the same null and zero
     * tests. The library sizes a message before writing it, and a nested message's length prefix
     * comes from this figure. A mismatch produces bytes whose declared length disagrees with their
     * content.
     */
    @Override
    protected int computeSerializedSize() {
        // The running total is named size and hides the size field, which is reached as this.size
        // further down.
        int size = super.computeSerializedSize();
        // The three leading scalars are counted even when 0. Each costs one tag byte plus at least
        // one varint byte, so a default instance totals 2 + 2 + 2 = 6 bytes.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.version);
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.revision);
        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
        // computeMessageSize counts the tag, the length varint and the nested body. A header with
        // a 10-byte body costs 1 + 1 + 10 = 12 bytes.
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.header);
        }
        // Duration is counted only when nonzero, which matches the same test in writeTo.
        if (this.duration != 0L) {
            size += CodedOutputByteBufferNano.computeUInt64Size(10, this.duration);
        }
        // From field 16 upward the tag takes two bytes. A frame whose own size is 0 still adds 2 +
        // 1 = 3 bytes.
        if (this.frame != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.frame);
        }
        if (this.layout != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(51, this.layout);
        }
        if (this.style != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(52, this.style);
        }
        if (this.theme != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(53, this.theme);
        }
        if (this.palette != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(54, this.palette);
        }
        if (this.button != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(55, this.button);
        }
        if (this.slider != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(56, this.slider);
        }
        if (this.label != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(57, this.label);
        }
        if (this.image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(58, this.image);
        }
        if (this.menu != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(70, this.menu);
        }
        if (this.toolbar != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(71, this.toolbar);
        }
        if (this.dialog != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(72, this.dialog);
        }
        if (this.listView != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(73, this.listView);
        }
        if (this.gridView != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(74, this.gridView);
        }
        if (this.text != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(75, this.text);
        }
        if (this.font != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(76, this.font);
        }
        if (this.tab != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(91, this.tab);
        }
        if (this.pager != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(92, this.pager);
        }
        if (this.badge != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(93, this.badge);
        }
        if (this.tooltip != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(94, this.tooltip);
        }
        if (this.icon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(95, this.icon);
        }
        if (this.cursor != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(96, this.cursor);
        }
        if (this.border != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(97, this.border);
        }
        if (this.shadow != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(105, this.shadow);
        }
        if (this.gradient != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(106, this.gradient);
        }
        if (this.animation != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(107, this.animation);
        }
        if (this.transition != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(108, this.transition);
        }
        if (this.timer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(109, this.timer);
        }
        if (this.event != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(110, this.event);
        }
        if (this.input != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(111, this.input);
        }
        if (this.gesture != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(112, this.gesture);
        }
        if (this.color != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(113, this.color);
        }
        // this.size here is the Size sub-message, and the bare size it is added to is the running
        // total.
        if (this.size != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(115, this.size);
        }
        if (this.rect != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(116, this.rect);
        }
        if (this.point != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(117, this.point);
        }
        if (this.margin != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(118, this.margin);
        }
        if (this.padding != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(119, this.padding);
        }
        if (this.anchor != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(120, this.anchor);
        }
        if (this.layer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(121, this.layer);
        }
        if (this.group != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(122, this.group);
        }
        if (this.scroll != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(123, this.scroll);
        }
        if (this.zoom != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(124, this.zoom);
        }
        if (this.cell != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(125, this.cell);
        }
        if (this.row != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(126, this.row);
        }
        if (this.column != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(127, this.column);
        }
        if (this.table != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(128, this.table);
        }
        if (this.window != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(129, this.window);
        }
        if (this.pane != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(130, this.pane);
        }
        if (this.split != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(131, this.split);
        }
        if (this.action != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(132, this.action);
        }
        if (this.command != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(133, this.command);
        }
        if (this.binding != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(134, this.binding);
        }
        if (this.observer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(135, this.observer);
        }
        if (this.route != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(138, this.route);
        }
        if (this.session != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(139, this.session);
        }
        if (this.cookie != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(140, this.cookie);
        }
        if (this.token != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(141, this.token);
        }
        if (this.credential != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(142, this.credential);
        }
        if (this.account != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(143, this.account);
        }
        if (this.profile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(144, this.profile);
        }
        if (this.device != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(145, this.device);
        }
        // Field 146 has a two-byte tag, 1170, like every sub-message after frame.
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(146, this.location);
        }
        // The library stores this result as the cached size, and reset sets that back to -1.
        return size;
    }

    /**
     * Writes fields in ascending field-number order, matching computeSerializedSize line for line.
     * Nested length prefixes come from each sub-message's cached size. When calling this directly
     * rather than through the library's byte helpers, request the serialized size first after
     * changing any sub-message.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // These three fields are written even when 0, so they always appear on the wire. A parser
        // reads them the same either way, because absent scalars also decode as 0.
        output.writeUInt32(1, this.version);
        output.writeUInt32(2, this.revision);
        output.writeUInt64(3, this.timestamp);
        // Null sub-messages are skipped, so null and absent are the same state on both the read
        // and write sides. A non-null but empty sub-message is still written, as its tag followed
        // by a zero length.
        if (this.header != null) {
            output.writeMessage(4, this.header);
        }
        // This is the same zero test used in the size computation. Removing it in only one place
        // would break the size invariant.
        if (this.duration != 0L) {
            output.writeUInt64(10, this.duration);
        }
        // Each sub-message write is guarded by the same null test that decides whether its size is
        // counted.
        if (this.frame != null) {
            output.writeMessage(20, this.frame);
        }
        if (this.layout != null) {
            output.writeMessage(51, this.layout);
        }
        if (this.style != null) {
            output.writeMessage(52, this.style);
        }
        if (this.theme != null) {
            output.writeMessage(53, this.theme);
        }
        if (this.palette != null) {
            output.writeMessage(54, this.palette);
        }
        if (this.button != null) {
            output.writeMessage(55, this.button);
        }
        if (this.slider != null) {
            output.writeMessage(56, this.slider);
        }
        if (this.label != null) {
            output.writeMessage(57, this.label);
        }
        if (this.image != null) {
            output.writeMessage(58, this.image);
        }
        if (this.menu != null) {
            output.writeMessage(70, this.menu);
        }
        if (this.toolbar != null) {
            output.writeMessage(71, this.toolbar);
        }
        if (this.dialog != null) {
            output.writeMessage(72, this.dialog);
        }
        if (this.listView != null) {
            output.writeMessage(73, this.listView);
        }
        if (this.gridView != null) {
            output.writeMessage(74, this.gridView);
        }
        if (this.text != null) {
            output.writeMessage(75, this.text);
        }
        if (this.font != null) {
            output.writeMessage(76, this.font);
        }
        if (this.tab != null) {
            output.writeMessage(91, this.tab);
        }
        if (this.pager != null) {
            output.writeMessage(92, this.pager);
        }
        if (this.badge != null) {
            output.writeMessage(93, this.badge);
        }
        if (this.tooltip != null) {
            output.writeMessage(94, this.tooltip);
        }
        if (this.icon != null) {
            output.writeMessage(95, this.icon);
        }
        if (this.cursor != null) {
            output.writeMessage(96, this.cursor);
        }
        if (this.border != null) {
            output.writeMessage(97, this.border);
        }
        if (this.shadow != null) {
            output.writeMessage(105, this.shadow);
        }
        if (this.gradient != null) {
            output.writeMessage(106, this.gradient);
        }
        if (this.animation != null) {
            output.writeMessage(107, this.animation);
        }
        if (this.transition != null) {
            output.writeMessage(108, this.transition);
        }
        if (this.timer != null) {
            output.writeMessage(109, this.timer);
        }
        // event is written under field 110, separate from header's field 4, even though both are
        // Events.
        if (this.event != null) {
            output.writeMessage(110, this.event);
        }
        if (this.input != null) {
            output.writeMessage(111, this.input);
        }
        if (this.gesture != null) {
            output.writeMessage(112, this.gesture);
        }
        if (this.color != null) {
            output.writeMessage(113, this.color);
        }
        if (this.size != null) {
            output.writeMessage(115, this.size);
        }
        if (this.rect != null) {
            output.writeMessage(116, this.rect);
        }
        if (this.point != null) {
            output.writeMessage(117, this.point);
        }
        if (this.margin != null) {
            output.writeMessage(118, this.margin);
        }
        if (this.padding != null) {
            output.writeMessage(119, this.padding);
        }
        if (this.anchor != null) {
            output.writeMessage(120, this.anchor);
        }
        if (this.layer != null) {
            output.writeMessage(121, this.layer);
        }
        if (this.group != null) {
            output.writeMessage(122, this.group);
        }
        if (this.scroll != null) {
            output.writeMessage(123, this.scroll);
        }
        if (this.zoom != null) {
            output.writeMessage(124, this.zoom);
        }
        if (this.cell != null) {
            output.writeMessage(125, this.cell);
        }
        if (this.row != null) {
            output.writeMessage(126, this.row);
        }
        if (this.column != null) {
            output.writeMessage(127, this.column);
        }
        if (this.table != null) {
            output.writeMessage(128, this.table);
        }
        if (this.window != null) {
            output.writeMessage(129, this.window);
        }
        if (this.pane != null) {
            output.writeMessage(130, this.pane);
        }
        if (this.split != null) {
            output.writeMessage(131, this.split);
        }
        if (this.action != null) {
            output.writeMessage(132, this.action);
        }
        if (this.command != null) {
            output.writeMessage(133, this.command);
        }
        if (this.binding != null) {
            output.writeMessage(134, this.binding);
        }
        if (this.observer != null) {
            output.writeMessage(135, this.observer);
        }
        if (this.route != null) {
            // route, field 138, follows observer, field 135, with nothing written for 136 or 137.
            output.writeMessage(138, this.route);
        }
        if (this.session != null) {
            output.writeMessage(139, this.session);
        }
        if (this.cookie != null) {
            output.writeMessage(140, this.cookie);
        }
        if (this.token != null) {
            output.writeMessage(141, this.token);
        }
        if (this.credential != null) {
            output.writeMessage(142, this.credential);
        }
        if (this.account != null) {
            output.writeMessage(143, this.account);
        }
        if (this.profile != null) {
            output.writeMessage(144, this.profile);
        }
        if (this.device != null) {
            output.writeMessage(145, this.device);
        }
        if (this.location != null) {
            output.writeMessage(146, this.location);
        }
        // The base class's share is written last, while its size was counted first. Both totals
        // include it, so the length still matches.
        super.writeTo(output);
    }
}
