/*
 * Enumerates question kinds, pairing each numeric code with a Chinese display name; TYPE_ALL uses
 * -1 and the concrete kinds take 0 through 6.
 */
package app.question;

public enum QuestionType2 {

    TYPE_ALL(-1, "全部"),
    TYPE_SINGLE_CHOICE(0, "单选题"),
    TYPE_MULT_CHOICE(1, "多选题"),
    TYPE_INDEFINITE_TERM_CHOICE(2, "不定项选择题"),
    TYPE_JUDGING(3, "判断题"),
    TYPE_COMPLETION(4, "填空题"),
    TYPE_SHORT_ANSWER(5, "简答题"),
    TYPE_CASE(6, "案例题");

    /**
     * 题型编号
     */
    public int type;
    /**
     * 题型值对应的名称
     */
    public String name;

    QuestionType2(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
