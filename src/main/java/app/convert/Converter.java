package app.convert;

/**
 * 双向转换器接口，定义了对象转换所需方法。
 *
 * @param <P> 转换目标类型
 * @param <D> 转换来源类型
 */
public interface Converter<P, D> {
    /**
     * 将 D 类型对象包装为 P 类型对象。
     *
     * @param dto 来源对象
     * @return 包装后的对象
     */
    P wrap(D dto);

    /**
     * 将 P 类型对象解包为 D 类型对象。
     *
     * @param person 包装后的对象
     * @return 来源对象
     */
    D unwrap(P person);
}
