/*
 * The study-flow steps a LogicMessage can report on the EventBus.
 */
package event;

public enum LogicType {
    ASSESS_SUBMIT_SUCCESS,
    CSPRO_GOT_ADD_TEACHER
}
