// Stand-in for Cloth Config's enum selector (not served here): shows each constant through the
// name provider.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Function;
import net.minecraft.network.chat.Component;

@SuppressWarnings("rawtypes")
public class EnumSelectorBuilder<T extends Enum<?>> extends FieldBuilder<T, EnumSelectorBuilder<T>> {
    /**
     * Cloth Config's default instead translates toString() as a key.
     */
    private Function<Enum, Component> enumNameProvider = constant -> Component.literal(constant.name());

    public EnumSelectorBuilder(Component fieldName, T value) {
        super(fieldName, value);
    }

    public EnumSelectorBuilder<T> setEnumNameProvider(Function<Enum, Component> enumNameProvider) {
        this.enumNameProvider = enumNameProvider;
        return this;
    }

    @Override
    public Component display(T value) {
        return enumNameProvider.apply(value);
    }
}
