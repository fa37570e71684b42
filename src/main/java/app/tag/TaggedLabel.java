package app.tag;

/**
 * 词条标签
 */
public class TaggedLabel {

    /** 代码 */
    public int code;

    /** 描述 */
    public String label;

    /**
     * 词条标签
     * @param code  代码id
     * @param label 描述label
     */
    public TaggedLabel(int code, String label) {
        // Stored as given, with no check on code's range or on a null label.
        this.code = code;
        this.label = label;
    }
}
