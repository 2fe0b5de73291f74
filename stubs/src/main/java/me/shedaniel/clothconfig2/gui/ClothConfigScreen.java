// Stand-in for Cloth Config's screen (not served here): nothing is drawn; it holds the categories
// and their entries, and saving is refused while any entry is in error.
package me.shedaniel.clothconfig2.gui;

import java.util.List;
import java.util.stream.Stream;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public Screen getParent() {
        return parent;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    private Stream<AbstractConfigListEntry<?>> entries() {
        return categories.stream().flatMap(category -> category.getEntries().stream());
    }

    /** The entry whose label reads this text. */
    @SuppressWarnings("unchecked")
    public <T> AbstractConfigListEntry<T> getEntry(String fieldName) {
        return (AbstractConfigListEntry<T>) entries()
                .filter(entry -> entry.getFieldName().getString().equals(fieldName))
                .findFirst().orElseThrow();
    }

    /** Hands every entry's value to its save consumer, then runs the saving runnable. */
    public boolean save() {
        if (entries().anyMatch(entry -> entry.getError().isPresent())) {
            return false;
        }
        entries().forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
        return true;
    }
}
