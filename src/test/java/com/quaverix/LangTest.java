/*
 * Builds the translation keys the source needs by scanning the Java text with regular expressions,
 * and records how many format arguments each key takes, then compares this set both ways with
 * en_us.json. expected collects keys from the FAMILIES patterns, from the RINGS array and from
 * every quoted quaverix key literal, and uses args to count the arguments of translatable calls.
 * The second test parses every resource JSON file and checks that each entrypoint and mixin class
 * named in fabric.mod.json has a source file.
 */
package com.quaverix;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import org.junit.jupiter.api.Test;

/** en_us.json holds exactly the keys the code (scanned as source) builds, one %s per argument. */
class LangTest {
    static final Path J = Path.of("src/main/java"), R = Path.of("src/main/resources");
    static final String DATA = "fish/FishSpeciesData.java", SKINS = "skin/SkinData.java";
    /**
     * Each captured id is lowercased before it replaces %: for example, register("scalite_ore" in
     * ModBlocks gives block.quaverix.scalite_ore, and new Skin("x", 3) gives
     * skin_rarity.quaverix.3.
     */
    static final String[][] FAMILIES = { // keys (% = id), file ("" = all code), id pattern
        {"item.quaverix.%", "registry/ModItems.java", "(?:register|rod|gun)\\(\"(\\w+)\","},
        {"item.quaverix.%", "item/FoodDefs.java", "new FoodDef\\(\"(\\w+)\""},
        {"item.quaverix.% item.quaverix.wet_% fish.quaverix.%.desc fish.quaverix.wet_%.twist", DATA,
                "new FishSpecies\\(\"(\\w+)\""},
        {"block.quaverix.%", "registry/ModBlocks.java", "register\\(\"(\\w+)\""},
        {"entity.quaverix.%", "registry/ModEntities.java", "register\\(\"(\\w+)\""},
        {"habitat.quaverix.%", DATA, "Habitat\\.([A-Z]+)"},
        {"rarity.quaverix.%", DATA, "Rarity\\.([A-Z]+)"},
        {"time.quaverix.%", DATA, "Time\\.(?!ANY)([A-Z]+)"}, // ANY is never shown
        {"weather.quaverix.%", DATA, "Weather\\.(?!ANY)([A-Z]+)"},
        {"size.quaverix.%", "fish/SizeClass.java", "(?m)^\\s+([A-Z]+)\\("},
        {"upgrade.quaverix.% upgrade.quaverix.%.desc", "shop/Upgrade.java", "[A-Z_]+\\(\"(\\w+)\""},
        {"skin.quaverix.%", SKINS, "new Skin\\(\"(\\w+)\""},
        {"skin_rarity.quaverix.%", SKINS, "new Skin\\(\"\\w+\", (\\d)\\)"},
        {"advancement.quaverix.%.title advancement.quaverix.%.description", "", "award\\(\\w+, \"(\\w+)\"\\)"}};

    static String read(Path p) {
        // An IOException becomes an AssertionError so that read can be used inside stream lambdas
        // and still fail the test.
        try { return Files.readString(p); } catch (Exception e) { throw new AssertionError(e); }
    }

    static List<Path> files(Path dir, String ext) throws Exception {
        // The try-with-resources block closes the walk's directory handles, and toList collects
        // the paths before that happens.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(ext)).toList(); }
    }

    /**
     * Starts just after the key literal and returns the number of commas at depth 0 before the
     * call's closing parenthesis. For example, the text after the key in
     * translatable("a.quaverix.b", x, f(y, z)) is , x, f(y, z)), which gives 2.
     */
    static int args(String s, int i) { // top-level commas up to the call's closing parenthesis
        for (int depth = 0, n = 0; ; i++) {
            char c = s.charAt(i);
            // A quoted literal is skipped to its matching quote, with a backslash skipping the
            // next character, so commas and brackets inside strings are not counted.
            if (c == '"' || c == '\'') while (s.charAt(++i) != c) if (s.charAt(i) == '\\') i++;
            if ("([{".indexOf(c) >= 0) depth++;
            // depth-- == 0 tests the depth before lowering it, so only a closing bracket at depth
            // 0, the call's own, ends the scan.
            if (")]}".indexOf(c) >= 0 && depth-- == 0) return n;
            if (c == ',' && depth == 0) n++;
        }
    }

    static Map<String, Integer> expected() throws Exception {
        Map<String, Integer> k = new TreeMap<>();
        String all = files(J, ".java").stream().map(LangTest::read).collect(Collectors.joining("\n"));
        for (String[] f : FAMILIES) {
            // An empty file entry runs the pattern over every source file joined together.
            String text = f[1].isEmpty() ? all : read(J.resolve("com/quaverix/" + f[1]));
            for (String id : Pattern.compile(f[2]).matcher(text).results().map(r -> r.group(1).toLowerCase()).toList())
                for (String key : f[0].split(" ")) k.put(key.replace("%", id), 0);
        }
        // Adds one difficulty key for each index from 0 up to the number of RINGS entries
        // inclusive: three entries give difficulty.0 to difficulty.3.
        Matcher rings = Pattern.compile("RINGS = \\{([^}]*)}").matcher(all); // difficulty 0..rings
        assertTrue(rings.find());
        for (int i = 0; i <= rings.group(1).split(",").length; i++) k.put("island.quaverix.difficulty." + i, 0);
        // Group 1 matches only when the literal is the first argument of translatable, and only
        // then are arguments counted; any other literal expects 0.
        Matcher m = Pattern.compile("(translatable\\(\\s*)?\"(\\w+\\.quaverix\\.[\\w.]*)\"").matcher(all);
        while (m.find()) {
            String key = m.group(2);
            // A key ending in . or _ is a prefix the code completes at runtime, so it adds no key
            // of its own and only has to start some family key.
            if (key.matches(".*[._]")) { // completed in code: must be a family above
                assertTrue(k.keySet().stream().anyMatch(x -> x.startsWith(key)), "unknown family " + key);
                continue;
            }
            Integer n = m.group(1) == null ? 0 : args(all, m.end()), old = k.put(key, n);
            // A key found in several places must take the same count each time, so a family key
            // that also appears as a translatable literal with arguments fails here.
            assertTrue(old == null || old.equals(n), "args differ: " + key);
        }
        return k;
    }

    static JsonObject obj(String path) { return JsonParser.parseString(read(R.resolve(path))).getAsJsonObject(); }

    static List<String> strs(JsonObject o, String key) {
        return o.getAsJsonArray(key).asList().stream().map(JsonElement::getAsString).toList();
    }

    @Test
    void langMatchesCode() throws Exception {
        Map<String, Integer> exp = expected();
        JsonObject lang = obj("assets/quaverix/lang/en_us.json");
        Set<String> diff = new TreeSet<>(exp.keySet());
        diff.addAll(lang.keySet());
        // What is left is the symmetric difference: keys expected but absent from the file, plus
        // keys in the file that the code never uses.
        diff.removeIf(x -> exp.containsKey(x) && lang.has(x));
        assertEquals(Set.of(), diff, "keys missing or unused");
        Pattern arg = Pattern.compile("%(\\d+\\$)?s");
        exp.forEach((key, n) -> {
            // %% is an escaped percent sign, removed first so it counts neither as an argument nor
            // as a stray %.
            String v = lang.get(key).getAsString().replace("%%", "");
            // Once the %s and %1$s forms are removed, any remaining % is an unexpected format; the
            // number of those forms must equal the argument count found in the code.
            assertFalse(arg.matcher(v).replaceAll("").contains("%"), key);
            assertEquals(n.longValue(), arg.matcher(v).results().count(), key);
        });
    }

    @Test
    void jsonParsesAndClassesExist() throws Exception {
        for (Path p : files(R, ".json")) JsonParser.parseString(read(p));
        // Only the first mixin config listed in fabric.mod.json is checked.
        JsonObject mod = obj("fabric.mod.json"), ep = mod.getAsJsonObject("entrypoints"), mx = obj(strs(mod, "mixins").get(0));
        List<String> classes = new ArrayList<>(strs(ep, "main"));
        classes.addAll(strs(ep, "client"));
        strs(mx, "mixins").forEach(c -> classes.add(mx.get("package").getAsString() + "." + c));
        // Each class name becomes a path under src/main/java, so com.quaverix.QuaveRix maps to
        // com/quaverix/QuaveRix.java.
        classes.forEach(c -> assertTrue(Files.isRegularFile(J.resolve(c.replace('.', '/') + ".java")), c));
    }
}
