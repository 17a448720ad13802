/*
 * Holds an EventBean in a field named evaluate, extending BaseResponse; getEvaluate returns
 * exactly what setEvaluate last stored, or null before that.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.EventBean;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class EventResponse extends BaseResponse {

    private EventBean evaluate;

    public EventBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EventBean evaluate) {
        this.evaluate = evaluate;
    }
}
