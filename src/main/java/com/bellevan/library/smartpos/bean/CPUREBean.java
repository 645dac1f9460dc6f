package com.bellevan.library.smartpos.bean;

/**
 * PURE contactless kernel parameters for one AID: the same tags as the JCB kernel's.
 */
public class CPUREBean extends CJCBBean {
    public CPUREBean() {
    }

    public CPUREBean(String aid) {
        super(aid);
    }

    /** Sets the field of a tag (any case); other tags are ignored. */
    public void initCPUREBean(String tag, String value) {
        initCJCBBean(tag, value);
    }
}
