// Stand-in for Cloth Config's field builder base (not served here): default value, tooltip and
// save consumer, and the rules a field kind puts on its value.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;
import java.util.function.Consumer;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public abstract class FieldBuilder<T, SELF extends FieldBuilder<T, SELF>> {
    private final Component fieldName;
    private final T value;
    private T defaultValue;
    private Component tooltip;
    private Consumer<T> saveConsumer = value -> {
    };

    protected FieldBuilder(Component fieldName, T value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    private SELF self() {
        return (SELF) this;
    }

    public SELF setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return self();
    }

    public SELF setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return self();
    }

    public SELF setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return self();
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(this, fieldName, tooltip, value, defaultValue, saveConsumer);
    }

    /** The value the field keeps when the user enters this one. */
    public T bound(T value) {
        return value;
    }

    public Optional<Component> error(T value) {
        return Optional.empty();
    }

    public Component display(T value) {
        return Component.literal(String.valueOf(value));
    }
}
