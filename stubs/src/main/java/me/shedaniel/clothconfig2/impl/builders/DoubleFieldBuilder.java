// Stand-in for Cloth Config's double text field (not served here): a value outside min and max
// is an error.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;
import net.minecraft.network.chat.Component;

public class DoubleFieldBuilder extends FieldBuilder<Double, DoubleFieldBuilder> {
    private double min = -Double.MAX_VALUE;
    private double max = Double.MAX_VALUE;

    public DoubleFieldBuilder(Component fieldName, double value) {
        super(fieldName, value);
    }

    public DoubleFieldBuilder setMin(double min) {
        this.min = min;
        return this;
    }

    public DoubleFieldBuilder setMax(double max) {
        this.max = max;
        return this;
    }

    @Override
    public Optional<Component> error(Double value) {
        // Errors here are literal English text; Cloth Config gives translatable messages for too
        // small and too large values.
        if (value < min) {
            return Optional.of(Component.literal("Value too small: " + value + " < " + min));
        }
        if (value > max) {
            return Optional.of(Component.literal("Value too large: " + value + " > " + max));
        }
        return Optional.empty();
    }
}
