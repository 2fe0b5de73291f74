// Stand-in for Cloth Config's config entry (not served here): label, tooltip, default and
// current value; the user changes or resets the value, and saving hands it to the save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.network.chat.Component;

/**
 * Final here, holding its own value passed through the builder's bound; in Cloth Config this class
 * is abstract and each field kind draws its widget.
 */
public final class AbstractConfigListEntry<T> {
    private final FieldBuilder<T, ?> field;
    private final Component fieldName;
    private final Component tooltip;
    private final T defaultValue;
    private final Consumer<T> saveConsumer;
    private T value;

    public AbstractConfigListEntry(FieldBuilder<T, ?> field, Component fieldName, Component tooltip, T value,
                                   T defaultValue, Consumer<T> saveConsumer) {
        this.field = field;
        this.fieldName = fieldName;
        this.tooltip = tooltip;
        this.defaultValue = defaultValue;
        this.saveConsumer = saveConsumer;
        setValue(value);
    }

    public Component getFieldName() {
        return fieldName;
    }

    public Component getTooltip() {
        return tooltip;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = field.bound(value);
    }

    public void resetToDefault() {
        setValue(defaultValue);
    }

    public Optional<Component> getError() {
        return field.error(value);
    }

    public Component getDisplayedValue() {
        return field.display(value);
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
