/*
 * Holds a record with 27 numbered fields: scalars, text, nested records and repeated lists of
 * records. It converts between that record and a tagged byte stream. The parsing constructor fills
 * fields tag by tag and records which ones were present in bitField0. d() and a() size and write
 * only those present fields, plus every element of each list. The nested Builder collects values
 * under its own bit layout, merges records field by field and copies everything into a fresh
 * instance in buildPartial(). Lists move between the builder and the instances by reference, so a
 * builder bit marks which lists the builder still owns and may edit.
 */
package app.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Instances are filled either by the parsing constructor or by Builder.buildPartial(). After that,
 * the presence bits in bitField0 decide which singular fields d(), a() and the has* methods treat
 * as set; a field whose bit is clear still holds its default value.
 */
public final class GameInfo extends g.n.d.g_2 implements g.n.d.m_2 {

    /**
     * Presence bits for singular fields only, in field-number order: 1 identifier, 2 version, 4
     * source, 8 summary, 0x10 deprecation, and so on up to 0x80000 description. Repeated lists
     * have no bit here; an empty list means absent.
     */
    public int bitField0;
    /**
     * Parsing entry point: its c() runs the stream-reading constructor below, so each call yields
     * a new instance. parseFrom() goes through this object.
     */
    public static g.n.d.n_2<GameInfo> PARSER = new g.n.d.b<GameInfo>() {
        @Override
        public GameInfo c(g.n.d.d_2 inputStream, g.n.d.f_2 extensionRegistry)
            throws g.n.d.h_2 {
            return new GameInfo(inputStream, extensionRegistry);
        }
    };

    /**
     * Shared empty instance, created by the static block with every field at its default and
     * bitField0 zero. Builder.mergeFrom() compares against it by identity to skip merging.
     */
    public static final GameInfo DEFAULT_INSTANCE;

    /**
     * Reads tags until the end marker or until m() declines a tag. On every exit, normal or by
     * exception, the lists it filled are wrapped read-only and l() runs.
     */
    public GameInfo(g.n.d.d_2 input, g.n.d.f_2 registry) throws g.n.d.h_2 {
        initFields();
        // Loop flag: 0 keeps reading; it becomes 1 on tag 0 or when m() returns false.
        int done = 0;
        // Tracks which repeated fields already got their own mutable list.
        int mutableBitField0 = 0;

        try {
            while (done == 0) {
                // Each case value is the field number times eight plus a wire kind. For example,
                // 26 = 3*8+2 is field 3, the number d() and a() use for children, and 8 = 1*8+0 is
                // field 1, the identifier. An unknown tag falls out of the switch to the m() call
                // below.
                int tag = input.u();
                switch (tag) {
                    // A zero tag ends the record; `continue` then rechecks the loop condition and
                    // exits.
                    case 0: // 0x00
                        done = 1;
                        continue;
                    case 8: // 0x08
                        // The presence bit is set before the read. If the read throws, the partial
                        // message passed to e.h() already reports the identifier as set.
                        bitField0 |= 1;
                        identifier = input.w();
                        continue;
                    case 18: { // 0x12
                        SoftBase.Builder subBuilder = null;
                        // When field 2 appears twice, the bit is already 2, so the earlier version
                        // becomes a builder and the new one is merged on top. Otherwise the later
                        // value simply replaces the default.
                        if ((bitField0 & 2) == 2) {
                            subBuilder = version.toBuilder();
                        }

                        version = input.n(SoftBase.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(version);
                            version = subBuilder.buildPartial();
                        }

                        bitField0 |= 2;
                        continue;
                    }
                    case 26: { // 0x1a
                        // mutableBitField0 uses the Builder's bit positions (4 for children, 0x10
                        // details, 0x2000 aliases, 0x4000 typeRefs, 0x8000 annotations, 0x80000
                        // attributes, 0x200000 entries). On the first element, the shared empty
                        // list is swapped for a private ArrayList.
                        if ((mutableBitField0 & 4) != 4) {
                            children = new ArrayList<>();
                            mutableBitField0 |= 4;
                        }

                        // Elements are appended in stream order, so repeated occurrences of field
                        // 3 accumulate rather than replace.
                        children.add(input.n(CategoryInfo.PARSER, registry));
                        continue;
                    }
                    case 34: { // 0x22
                        Discount.Builder subBuilder = null;
                        // Same duplicate-merge pattern as version. Source's message bit is 4,
                        // while the Builder uses 8 for the same field.
                        if ((bitField0 & 4) == 4) {
                            subBuilder = source.toBuilder();
                        }

                        source = input.n(Discount.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(source);
                            source = subBuilder.buildPartial();
                        }

                        bitField0 |= 4;
                        continue;
                    }
                    case 42: { // 0x2a
                        // Field 5 (tag 42 = 5*8+2) fills details; 0x10 is the Builder-layout bit
                        // for details, not the message's deprecation bit 0x10.
                        if ((mutableBitField0 & 0x10) != 16) {
                            details = new ArrayList<>();
                            mutableBitField0 |= 0x10;
                        }

                        details.add(input.n(TagInfo.PARSER, registry));
                        continue;
                    }
                    case 50: { // 0x32
                        // Whatever input.h() returns is stored as is. getSummaryText() and
                        // getSummaryBytes() later convert it and cache the converted form in the
                        // field.
                        bitField0 |= 8;
                        summary = input.h();
                        continue;
                    }
                    case 58: { // 0x3a
                        DeprecationInfo.Builder subBuilder = null;
                        // Deprecation's message bit 0x10 must match hasDeprecation(), d() and a(),
                        // or a parsed value would be dropped on write.
                        if ((bitField0 & 0x10) == 16) {
                            subBuilder = deprecation.toBuilder();
                        }

                        deprecation = input.n(DeprecationInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(deprecation);
                            deprecation = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x10;
                        continue;
                    }
                    case 66: { // 0x42
                        ModifierInfo.Builder subBuilder = null;
                        if ((bitField0 & 0x20) == 32) {
                            subBuilder = modifiers.toBuilder();
                        }

                        modifiers = input.n(ModifierInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(modifiers);
                            modifiers = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x20;
                        continue;
                    }
                    case 74: { // 0x4a
                        SecurityInfo.Builder subBuilder = null;
                        if ((bitField0 & 0x40) == 64) {
                            subBuilder = security.toBuilder();
                        }

                        security = input.n(SecurityInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(security);
                            security = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x40;
                        continue;
                    }
                    case 82: { // 0x52
                        RetentionInfo.Builder subBuilder = null;
                        // Retention uses message bit 0x80. In the Builder that bit belongs to
                        // modifiers, and retention is 0x200 there.
                        if ((bitField0 & 0x80) == 128) {
                            subBuilder = retention.toBuilder();
                        }

                        retention = input.n(RetentionInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(retention);
                            retention = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x80;
                        continue;
                    }
                    case 90: { // 0x5a
                        QuotaInfo.Builder subBuilder = null;
                        if ((bitField0 & 0x100) == 256) {
                            subBuilder = quota.toBuilder();
                        }

                        quota = input.n(QuotaInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(quota);
                            quota = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x100;
                        continue;
                    }
                    case 96: { // 0x60
                        // Field 12 (tag 96 = 12*8+0) is the count; its message bit is 0x200,
                        // written back by d() and a() under field 12.
                        bitField0 |= 0x200;
                        count = input.v();
                        continue;
                    }
                    case 106: { // 0x6a
                        PolicyInfo.Builder subBuilder = null;
                        // Policy's message bit is 0x400. If a second field 13 arrives, it is
                        // merged into the first as with the other nested records.
                        if ((bitField0 & 0x400) == 1024) {
                            subBuilder = policy.toBuilder();
                        }

                        policy = input.n(PolicyInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(policy);
                            policy = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x400;
                        continue;
                    }
                    case 114: { // 0x72
                        // Aliases and details both hold TagInfo elements; only the tag (14 vs 5)
                        // decides which list receives an element.
                        if ((mutableBitField0 & 0x2000) != 8192) {
                            aliases = new ArrayList<>();
                            mutableBitField0 |= 0x2000;
                        }

                        aliases.add(input.n(TagInfo.PARSER, registry));
                        continue;
                    }
                    case 122: { // 0x7a
                        if ((mutableBitField0 & 0x4000) != 16384) {
                            typeRefs = new ArrayList<>();
                            mutableBitField0 |= 0x4000;
                        }

                        typeRefs.add(input.n(TypeRefInfo.PARSER, registry));
                        continue;
                    }
                    case 130: { // 0x82
                        // Field 16 needs a two-byte tag: 130 = 16*8+2. Annotations also take
                        // TagInfo elements.
                        if ((mutableBitField0 & 0x8000) != 32768) {
                            annotations = new ArrayList<>();
                            mutableBitField0 |= 0x8000;
                        }

                        annotations.add(input.n(TagInfo.PARSER, registry));
                        continue;
                    }
                    case 138: { // 0x8a
                        SpecInfo.Builder subBuilder = null;
                        // From spec onward, message bits no longer line up with the Builder's
                        // (spec is 0x800 here, 0x10000 in the Builder), because the Builder also
                        // counts the list fields.
                        if ((bitField0 & 0x800) == 2048) {
                            subBuilder = spec.toBuilder();
                        }

                        spec = input.n(SpecInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(spec);
                            spec = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x800;
                        continue;
                    }
                    case 146: { // 0x92
                        BoundsInfo.Builder subBuilder = null;
                        if ((bitField0 & 0x1000) == 4096) {
                            subBuilder = bounds.toBuilder();
                        }

                        bounds = input.n(BoundsInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(bounds);
                            bounds = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x1000;
                        continue;
                    }
                    case 154: { // 0x9a
                        RulesInfo.Builder subBuilder = null;
                        if ((bitField0 & 0x2000) == 8192) {
                            subBuilder = rules.toBuilder();
                        }

                        rules = input.n(RulesInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(rules);
                            rules = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x2000;
                        continue;
                    }
                    case 162: { // 0xa2
                        // Attributes use bit 0x80000 in the mutable mask, the same value the
                        // Builder uses for attributes and the message uses for description. The
                        // masks are separate ints, so they do not collide.
                        if ((mutableBitField0 & 0x80000) != 0x80000) {
                            attributes = new ArrayList<>();
                            mutableBitField0 |= 0x80000;
                        }

                        attributes.add(input.n(AttributeInfo.PARSER, registry));
                        continue;
                    }
                    case 170: { // 0xaa
                        ReservationInfo.Builder subBuilder = null;
                        // Field 21 is stored in `schema` as a ReservationInfo and uses message bit
                        // 0x4000.
                        if ((bitField0 & 0x4000) == 16384) {
                            subBuilder = schema.toBuilder();
                        }

                        schema = input.n(ReservationInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(schema);
                            schema = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x4000;
                        continue;
                    }
                    case 178: { // 0xb2
                        // Entries hold Thumbnail elements under field 22 (tag 178 = 22*8+2).
                        if ((mutableBitField0 & 0x200000) != 0x200000) {
                            entries = new ArrayList<>();
                            mutableBitField0 |= 0x200000;
                        }

                        entries.add(input.n(Thumbnail.PARSER, registry));
                        continue;
                    }
                    case 186: { // 0xba
                        ConfigInfo.Builder subBuilder = null;
                        if ((bitField0 & 0x8000) == 32768) {
                            subBuilder = config.toBuilder();
                        }

                        config = input.n(ConfigInfo.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(config);
                            config = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x8000;
                        continue;
                    }
                    case 194: { // 0xc2
                        // Label, like summary and description, keeps input.h()'s result
                        // unconverted.
                        bitField0 |= 0x10000;
                        label = input.h();
                        continue;
                    }
                    case 200: { // 0xc8
                        bitField0 |= 0x20000;
                        ordinal = input.v();
                        continue;
                    }
                    case 210: { // 0xd2
                        VoucherInfo2.Builder subBuilder = null;
                        // Field 26 goes into `metadata` as a VoucherInfo2, message bit 0x40000.
                        if ((bitField0 & 0x40000) == 262144) {
                            subBuilder = metadata.toBuilder();
                        }

                        metadata = input.n(VoucherInfo2.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(metadata);
                            metadata = subBuilder.buildPartial();
                        }

                        bitField0 |= 0x40000;
                        continue;
                    }
                    case 218: { // 0xda
                        bitField0 |= 0x80000;
                        description = input.h();
                        continue;
                    }
                }

                // Any tag without a case, including a known field number with an unexpected wire
                // kind, goes to m(). A false result stops parsing, as tag 0 does.
                if (!m(input, registry, tag)) {
                    done = 1;
                }
            }
        } catch (g.n.d.h_2 e) {
            // The instance built so far is attached to the exception before it is rethrown, so
            // callers can inspect partially read fields.
            e.h(this);
            throw e;
        } catch (IOException e) {
            // Other I/O failures are rethrown as the parsing exception type, keeping the original
            // message and attaching the partial instance.
            g.n.d.h_2 exception = new g.n.d.h_2(e.getMessage());
            exception.h(this);
            throw exception;
        } finally {
            // The lists are frozen in finally, so even a failed parse leaves read-only lists on
            // the partial instance. Lists never touched stay as the empty lists set by
            // initFields().
            if ((mutableBitField0 & 4) == 4) {
                children = Collections.unmodifiableList(children);
            }
            if ((mutableBitField0 & 0x10) == 16) {
                details = Collections.unmodifiableList(details);
            }
            if ((mutableBitField0 & 0x2000) == 8192) {
                aliases = Collections.unmodifiableList(aliases);
            }
            if ((mutableBitField0 & 0x4000) == 16384) {
                typeRefs = Collections.unmodifiableList(typeRefs);
            }
            if ((mutableBitField0 & 0x8000) == 32768) {
                annotations = Collections.unmodifiableList(annotations);
            }
            if ((mutableBitField0 & 0x80000) == 524288) {
                attributes = Collections.unmodifiableList(attributes);
            }
            if ((mutableBitField0 & 0x200000) == 2097152) {
                entries = Collections.unmodifiableList(entries);
            }
            // Runs after the lists are frozen, on success and failure alike.
            l();
        }
    }

    /**
     * Uses one bit per field, lists included, in field-number order: 1 identifier, 2 version, 4
     * children, 8 source, 0x10 details, 0x20 summary, and so on up to 0x4000000 description. For a
     * list field the bit means the builder owns a private ArrayList. For other fields it means the
     * value was set. buildPartial() maps these bits to the message's layout.
     */
    public static final class Builder extends g.n.d.g_2.a_2<GameInfo, Builder> implements g.n.d.m_2 {

        /**
         * For list fields, a set bit means the list is this builder's own ArrayList and may be
         * appended to. A clear bit means it may be shared with a built message or with another
         * instance.
         */
        public int bitField0;

        public long identifier = 0L;

        public SoftBase version = SoftBase.getDefaultInstance();

        /**
         * Starts as the shared empty list. ensureChildrenMutable() replaces it with an ArrayList
         * before any add.
         */
        public List<CategoryInfo> children = Collections.emptyList();


        public Discount source = Discount.getDefaultInstance();

        public List<TagInfo> details = Collections.emptyList();


        /**
         * Holds either a String or a g.n.d.c, whichever the last assignment or mergeFrom()
         * supplied; buildPartial() passes it through unchanged.
         */
        public Object summary = "";

        public DeprecationInfo deprecation = DeprecationInfo.getDefaultInstance();

        public ModifierInfo modifiers = ModifierInfo.getDefaultInstance();

        public SecurityInfo security = SecurityInfo.getDefaultInstance();

        public RetentionInfo retention = RetentionInfo.getDefaultInstance();

        public QuotaInfo quota = QuotaInfo.getDefaultInstance();

        public int count = 0;

        public PolicyInfo policy = PolicyInfo.getDefaultInstance();

        public List<TagInfo> aliases = Collections.emptyList();


        public List<TypeRefInfo> typeRefs = Collections.emptyList();


        public List<TagInfo> annotations = Collections.emptyList();

        public SpecInfo spec = SpecInfo.getDefaultInstance();

        public BoundsInfo bounds = BoundsInfo.getDefaultInstance();

        public RulesInfo rules = RulesInfo.getDefaultInstance();

        public List<AttributeInfo> attributes = Collections.emptyList();

        public ReservationInfo schema = ReservationInfo.getDefaultInstance();

        public List<Thumbnail> entries = Collections.emptyList();

        public ConfigInfo config = ConfigInfo.getDefaultInstance();

        public Object label = "";

        public int ordinal = 0;

        public VoucherInfo2 metadata = VoucherInfo2.getDefaultInstance();

        public Object description = "";


        /**
         * Returns a fresh builder with every field at its default and all bits clear.
         */
        public static Builder create() {
            return new Builder();
        }

        public static Builder newBuilder() {
            return create();
        }

        /**
         * Sets Builder bit 1, which buildPartial() maps to message bit 1, so hasIdentifier()
         * becomes true and g() can pass its required-field check.
         */
        public Builder setIdentifier(long identifier) {
            bitField0 |= 1;
            this.identifier = identifier;
            return this;

        }

        /**
         * Builder bit 0x1000000 becomes message bit 0x20000 in buildPartial(). Setting 0 still
         * marks ordinal as present.
         */
        public Builder setOrdinal(int ordinal) {
            bitField0 |= 0x1000000;
            this.ordinal = ordinal;
            return this;

        }

        public Builder setVersion(SoftBase version) {
            // A null version throws NullPointerException before any state changes, so the builder
            // keeps its earlier value.
            Objects.requireNonNull(version);

            this.version = version;

            bitField0 |= 2;
            return this;

        }

        public Builder setCount(int count) {
            // Builder bit 0x800 for count becomes message bit 0x200. A later call overwrites, with
            // no merging.
            bitField0 |= 0x800;
            this.count = count;
            return this;

        }

        /**
         * Merges only when modifiers is already set (Builder bit 0x80) and not the default
         * instance. Then the incoming fields are merged over a copy of the current value.
         * Otherwise the argument replaces the field outright. Either way, bit 0x80 ends up set.
         */
        public Builder mergeModifiers(ModifierInfo modifiers) {
            if ((bitField0 & 0x80) == 128 && this.modifiers != ModifierInfo.getDefaultInstance()) {
                ModifierInfo.Builder builder =
                        ModifierInfo.newBuilderFrom(this.modifiers);
                builder.mergeFrom(modifiers);
                this.modifiers = builder.buildPartial();
            } else {
                this.modifiers = modifiers;
            }

            bitField0 |= 0x80;

            return this;
        }

        public Builder mergeRetention(RetentionInfo retention) {
            // Builder bit 0x200 for retention. On first use the argument is stored by reference,
            // with no copy.
            if ((bitField0 & 0x200) == 512 && this.retention != RetentionInfo.getDefaultInstance()) {
                RetentionInfo.Builder builder =
                        RetentionInfo.newBuilderFrom(this.retention);
                builder.mergeFrom(retention);
                this.retention = builder.buildPartial();
            } else {
                this.retention = retention;
            }

            bitField0 |= 0x200;

            return this;
        }

        public Builder mergeSpec(SpecInfo spec) {
            // The spec bit is 0x10000 here and 0x800 in the message. The merged result comes from
            // buildPartial(), so it is not checked with g().
            if ((bitField0 & 0x10000) == 65536 && this.spec != SpecInfo.getDefaultInstance()) {
                SpecInfo.Builder builder =
                        SpecInfo.newBuilderFrom(this.spec);
                builder.mergeFrom(spec);
                this.spec = builder.buildPartial();
            } else {
                this.spec = spec;
            }

            bitField0 |= 0x10000;

            return this;
        }

        public Builder mergeBounds(BoundsInfo bounds) {
            // Same two-path merge for bounds under Builder bit 0x20000. Passing the default
            // instance on an unset field stores it and marks the field present.
            if ((bitField0 & 0x20000) == 131072 && this.bounds != BoundsInfo.getDefaultInstance()) {
                BoundsInfo.Builder builder =
                        BoundsInfo.newBuilderFrom(this.bounds);
                builder.mergeFrom(bounds);
                this.bounds = builder.buildPartial();
            } else {
                this.bounds = bounds;
            }

            bitField0 |= 0x20000;

            return this;
        }

        public Builder mergeRules(RulesInfo rules) {
            // Rules merge under Builder bit 0x40000. g() later checks the stored rules with its
            // own g().
            if ((bitField0 & 0x40000) == 262144 && this.rules != RulesInfo.getDefaultInstance()) {
                RulesInfo.Builder builder =
                        RulesInfo.newBuilderFrom(this.rules);
                builder.mergeFrom(rules);
                this.rules = builder.buildPartial();
            } else {
                this.rules = rules;
            }

            bitField0 |= 0x40000;

            return this;
        }

        public Builder mergeSchema(ReservationInfo schema) {
            // Field 21 merges under Builder bit 0x100000, which becomes message bit 0x4000.
            if ((bitField0 & 0x100000) == 1048576 && this.schema != ReservationInfo.getDefaultInstance()) {
                ReservationInfo.Builder builder =
                        ReservationInfo.newBuilderFrom(this.schema);
                builder.mergeFrom(schema);
                this.schema = builder.buildPartial();
            } else {
                this.schema = schema;
            }

            bitField0 |= 0x100000;

            return this;
        }

        public Builder mergeConfig(ConfigInfo config) {
            // Config merges under Builder bit 0x400000, which becomes message bit 0x8000.
            if ((bitField0 & 0x400000) == 4194304 && this.config != ConfigInfo.getDefaultInstance()) {
                ConfigInfo.Builder builder =
                        ConfigInfo.newBuilderFrom(this.config);
                builder.mergeFrom(config);
                this.config = builder.buildPartial();
            } else {
                this.config = config;
            }

            bitField0 |= 0x400000;

            return this;
        }

        public Builder mergeSource(Discount source) {
            // Source uses Builder bit 8. In the message, 8 is summary's bit, and source is 4.
            if ((bitField0 & 8) == 8 && this.source != Discount.getDefaultInstance()) {
                Discount.Builder builder =
                        Discount.newBuilderFrom(this.source);
                builder.mergeFrom(source);
                this.source = builder.buildPartial();
            } else {
                this.source = source;
            }

            bitField0 |= 8;

            return this;
        }

        public Builder mergeSecurity(SecurityInfo security) {
            // Security merges under Builder bit 0x100, which becomes message bit 0x40.
            if ((bitField0 & 0x100) == 256 && this.security != SecurityInfo.getDefaultInstance()) {
                SecurityInfo.Builder builder =
                        SecurityInfo.newBuilderFrom(this.security);
                builder.mergeFrom(security);
                this.security = builder.buildPartial();
            } else {
                this.security = security;
            }

            bitField0 |= 0x100;

            return this;
        }

        public Builder mergeDeprecation(DeprecationInfo deprecation) {
            // Deprecation merges under Builder bit 0x40, which becomes message bit 0x10.
            if ((bitField0 & 0x40) == 64 && this.deprecation != DeprecationInfo.getDefaultInstance()) {
                DeprecationInfo.Builder builder =
                        DeprecationInfo.newBuilderFrom(this.deprecation);
                builder.mergeFrom(deprecation);
                this.deprecation = builder.buildPartial();
            } else {
                this.deprecation = deprecation;
            }

            bitField0 |= 0x40;

            return this;
        }

        public Builder mergeVersion(SoftBase version) {
            // Used by mergeFrom(). setVersion() replaces instead. Both leave bit 2 set.
            if ((bitField0 & 2) == 2 && this.version != SoftBase.getDefaultInstance()) {
                SoftBase.Builder builder =
                        SoftBase.newBuilderFrom(this.version);
                builder.mergeFrom(version);
                this.version = builder.buildPartial();
            } else {
                this.version = version;
            }

            bitField0 |= 2;

            return this;
        }

        public Builder mergeQuota(QuotaInfo quota) {
            // Quota merges under Builder bit 0x400, which becomes message bit 0x100.
            if ((bitField0 & 0x400) == 1024 && this.quota != QuotaInfo.getDefaultInstance()) {
                QuotaInfo.Builder builder =
                        QuotaInfo.newBuilderFrom(this.quota);
                builder.mergeFrom(quota);
                this.quota = builder.buildPartial();
            } else {
                this.quota = quota;
            }

            bitField0 |= 0x400;

            return this;
        }

        public Builder mergePolicy(PolicyInfo policy) {
            // Policy merges under Builder bit 0x1000, which becomes message bit 0x400.
            if ((bitField0 & 0x1000) == 4096 && this.policy != PolicyInfo.getDefaultInstance()) {
                PolicyInfo.Builder builder =
                        PolicyInfo.newBuilderFrom(this.policy);
                builder.mergeFrom(policy);
                this.policy = builder.buildPartial();
            } else {
                this.policy = policy;
            }

            bitField0 |= 0x1000;

            return this;
        }

        public Builder mergeMetadata(VoucherInfo2 metadata) {
            // Metadata merges under Builder bit 0x2000000, which becomes message bit 0x40000.
            if ((bitField0 & 0x2000000) == 33554432 && this.metadata != VoucherInfo2.getDefaultInstance()) {
                VoucherInfo2.Builder builder =
                        VoucherInfo2.newBuilderFrom(this.metadata);
                builder.mergeFrom(metadata);
                this.metadata = builder.buildPartial();
            } else {
                this.metadata = metadata;
            }

            bitField0 |= 0x2000000;

            return this;
        }

        public GameInfo build() {
            // Builds first and validates afterwards. If g() fails, the exception is built from the
            // rejected instance, and the builder's lists have already been handed over.
            GameInfo result = buildPartial();
            if (!result.g()) {
                throw g.n.d.a_2.a_3.i(result);
            }
            return result;
        }

        @Override
        public Builder clone() {
            // Copies through a built snapshot. The clone shares that snapshot's lists and holds no
            // list bits, so its first add to any list copies it.
            return create().mergeFrom(buildPartial());
        }


        public GameInfo buildPartial() {
            // Creates the result with every field unset and assigns each field in turn. Value
            // fields are always copied, and only the presence bits depend on what the builder
            // recorded.
            GameInfo result = new GameInfo(this);

            // toBitField0 collects the message-layout bits; fromBitField0 is a snapshot of the
            // Builder bits taken before the list steps below clear some of them.
            int toBitField0 = 0;

            int fromBitField0 = bitField0;


            if ((fromBitField0 & 1) == 1)
                toBitField0 |= 1;

            // The value is copied even when unset, so an unset identifier arrives as whatever the
            // builder holds, normally 0.
            GameInfo.setIdentifier(result, identifier);

            if ((fromBitField0 & 2) == 2)
                toBitField0 |= 2;

            GameInfo.setVersion(result, version);

            // Hand-off of the list: the builder's private list is wrapped read-only and given to
            // the result. The bit is then cleared, so a later add in this builder copies first and
            // never changes the built message.
            if ((bitField0 & 4) == 4) {
                children = Collections.unmodifiableList(children);
                bitField0 &= ~4;
            }

            GameInfo.setChildren(result, children);

            if ((fromBitField0 & 8) == 8)
                toBitField0 |= 4;

            GameInfo.setSource(result, source);

            if ((bitField0 & 0x10) == 16) {
                details = Collections.unmodifiableList(details);
                bitField0 &= ~0x10;
            }

            GameInfo.setDetails(result, details);

            if ((fromBitField0 & 0x20) == 32)
                toBitField0 |= 8;

            GameInfo.setSummary(result, summary);

            if ((fromBitField0 & 0x40) == 64)
                toBitField0 |= 0x10;

            GameInfo.setDeprecation(result, deprecation);

            if ((fromBitField0 & 0x80) == 128)
                toBitField0 |= 0x20;

            GameInfo.setModifiers(result, modifiers);

            if ((fromBitField0 & 0x100) == 256)
                toBitField0 |= 0x40;

            GameInfo.setSecurity(result, security);

            if ((fromBitField0 & 0x200) == 512)
                toBitField0 |= 0x80;

            GameInfo.setRetention(result, retention);

            if ((fromBitField0 & 0x400) == 1024)
                toBitField0 |= 0x100;

            GameInfo.setQuota(result, quota);

            if ((fromBitField0 & 0x800) == 2048)
                toBitField0 |= 0x200;

            GameInfo.setCount(result, count);

            if ((fromBitField0 & 0x1000) == 4096)
                toBitField0 |= 0x400;

            GameInfo.setPolicy(result, policy);

            // The checks in this method read the live bitField0 rather than fromBitField0, because
            // they clear the bit as part of the hand-off.
            if ((bitField0 & 0x2000) == 8192) {
                aliases = Collections.unmodifiableList(aliases);
                bitField0 &= ~0x2000;
            }

            GameInfo.setAliases(result, aliases);

            if ((bitField0 & 0x4000) == 16384) {
                typeRefs = Collections.unmodifiableList(typeRefs);
                bitField0 &= ~0x4000;
            }

            GameInfo.setTypeRefs(result, typeRefs);

            if ((bitField0 & 0x8000) == 32768) {
                annotations = Collections.unmodifiableList(annotations);
                bitField0 &= ~0x8000;
            }

            GameInfo.setAnnotations(result, annotations);

            if ((fromBitField0 & 0x10000) == 65536)
                toBitField0 |= 0x800;

            GameInfo.setSpec(result, spec);

            if ((fromBitField0 & 0x20000) == 131072)
                toBitField0 |= 0x1000;

            GameInfo.setBounds(result, bounds);


            if ((fromBitField0 & 0x40000) == 262144)
                toBitField0 |= 0x2000;

            GameInfo.setRules(result, rules);

            if ((bitField0 & 0x80000) == 0x80000) {
                attributes = Collections.unmodifiableList(attributes);
                bitField0 &= ~0x80000;
            }

            GameInfo.setAttributes(result, attributes);

            if ((fromBitField0 & 0x100000) == 1048576)
                toBitField0 |= 0x4000;

            GameInfo.setSchema(result, schema);

            if ((bitField0 & 0x200000) == 0x200000) {
                entries = Collections.unmodifiableList(entries);
                bitField0 &= ~0x200000;
            }

            GameInfo.setEntries(result, entries);

            if ((fromBitField0 & 0x400000) == 4194304)
                toBitField0 |= 0x8000;

            GameInfo.setConfig(result, config);

            if ((fromBitField0 & 0x800000) == 8388608)
                toBitField0 |= 0x10000;

            GameInfo.setLabel(result, label);

            if ((fromBitField0 & 0x1000000) == 16777216)
                toBitField0 |= 0x20000;

            GameInfo.setOrdinal(result, ordinal);

            if ((fromBitField0 & 0x2000000) == 33554432)
                toBitField0 |= 0x40000;

            GameInfo.setMetadata(result, metadata);

            if ((fromBitField0 & 0x4000000) == 67108864)
                toBitField0 |= 0x80000;

            GameInfo.setDescription(result, description);

            // Bits are stored last, after every value is in place, and the cached size and
            // validity on the new instance stay at -1.
            GameInfo.setBitField0(result, toBitField0);

            return result;
        }


        public Builder() {
            // initializeBuilder() is empty, so a new builder is exactly its field defaults.
            initializeBuilder();
        }

        /**
         * Folds another instance into this builder. Scalars and text are overwritten when present,
         * nested records go through the merge* methods, and lists are concatenated, this builder's
         * elements first.
         */
        public Builder mergeFrom(GameInfo other) {
            // The default instance has nothing set, so it is skipped by identity. An equal but
            // distinct empty instance is still walked field by field, with no effect.
            if (other == getDefaultInstance())
                return this;

            if (other.hasIdentifier()) {
                setIdentifier(other.getId());
            }

            if (other.hasVersion()) {
                mergeVersion(other.getVersion());
            }

            if (!GameInfo.getChildren(other).isEmpty()) {
                // If this builder's list is empty, it adopts the other instance's list by
                // reference and clears its bit to mark it shared. Otherwise it copies into a
                // private list and appends, e.g. 2 own children plus 3 incoming gives 5.
                if (children.isEmpty()) {
                    children = GameInfo.getChildren(other);
                    bitField0 &= ~4;
                } else {
                    ensureChildrenMutable();
                    children.addAll(GameInfo.getChildren(other));
                }
            }

            if (other.hasSource()) {
                mergeSource(other.getSource());
            }

            if (!GameInfo.getDetails(other).isEmpty()) {
                if (details.isEmpty()) {
                    details = GameInfo.getDetails(other);
                    bitField0 &= ~0x10;
                } else {
                    ensureDetailsMutable();
                    details.addAll(GameInfo.getDetails(other));
                }
            }

            if (other.hasSummary()) {
                // The raw summary object is copied, String or g.n.d.c, without conversion; the
                // Builder bit is 0x20.
                bitField0 |= 0x20;
                summary = GameInfo.getSummary(other);
            }

            if (other.hasDeprecation()) {
                mergeDeprecation(other.getDeprecation());
            }

            if (other.hasModifiers()) {
                mergeModifiers(other.getModifiers());
            }

            if (other.hasSecurity()) {
                mergeSecurity(other.getSecurity());
            }

            if (other.hasRetention()) {
                mergeRetention(other.getRetention());
            }

            if (other.hasQuota()) {
                mergeQuota(other.getQuota());
            }

            if (other.hasCount()) {
                // Count is replaced, not accumulated: merging count 7 into a builder holding 3
                // leaves 7.
                setCount(other.getCount());
            }

            if (other.hasPolicy()) {
                mergePolicy(other.getPolicy());
            }

            if (!GameInfo.getAliases(other).isEmpty()) {
                if (aliases.isEmpty()) {
                    aliases = GameInfo.getAliases(other);
                    bitField0 &= ~0x2000;
                } else {
                    ensureAliasesMutable();
                    aliases.addAll(GameInfo.getAliases(other));
                }
            }

            if (!GameInfo.getTypeRefs(other).isEmpty()) {
                if (typeRefs.isEmpty()) {
                    typeRefs = GameInfo.getTypeRefs(other);
                    bitField0 &= ~0x4000;
                } else {
                    ensureTypeRefsMutable();
                    typeRefs.addAll(GameInfo.getTypeRefs(other));
                }
            }

            if (!GameInfo.getAnnotations(other).isEmpty()) {
                if (annotations.isEmpty()) {
                    annotations = GameInfo.getAnnotations(other);
                    bitField0 &= ~0x8000;
                } else {
                    ensureAnnotationsMutable();
                    annotations.addAll(GameInfo.getAnnotations(other));
                }
            }

            if (other.hasSpec()) {
                mergeSpec(other.getSpec());
            }

            if (other.hasBounds()) {
                mergeBounds(other.getBounds());
            }

            if (other.hasRules()) {
                mergeRules(other.getRules());
            }

            if (!GameInfo.getAttributes(other).isEmpty()) {
                if (attributes.isEmpty()) {
                    attributes = GameInfo.getAttributes(other);
                    bitField0 &= ~0x80000;
                } else {
                    ensureAttributesMutable();
                    attributes.addAll(GameInfo.getAttributes(other));
                }
            }

            if (other.hasSchema()) {
                mergeSchema(other.getSchema());
            }

            if (!GameInfo.getEntries(other).isEmpty()) {
                if (entries.isEmpty()) {
                    entries = GameInfo.getEntries(other);
                    bitField0 &= ~0x200000;
                } else {
                    ensureEntriesMutable();
                    entries.addAll(GameInfo.getEntries(other));
                }
            }

            if (other.hasConfig()) {
                mergeConfig(other.getConfig());
            }

            if (other.hasLabel()) {
                // Label is copied raw, like summary, and sets Builder bit 0x800000.
                bitField0 |= 0x800000;
                label = GameInfo.getLabel(other);
            }

            if (other.hasOrdinal()) {
                // setOrdinal() sets Builder bit 0x1000000, so the merged ordinal survives
                // buildPartial().
                setOrdinal(other.getOrdinal());
            }

            if (other.hasMetadata()) {
                mergeMetadata(other.getMetadata());
            }

            if (other.hasDescription()) {
                bitField0 |= 0x4000000;
                description = GameInfo.getDescription(other);
            }

            return this;
        }

        /**
         * Copy-on-write guard. When the bit is clear, the current list may belong to a built
         * message, so it is copied into a new ArrayList before use. When the bit is set, the
         * existing list is already private and is reused.
         */
        public final void ensureChildrenMutable() {
            if ((bitField0 & 4) != 4) {
                children = new ArrayList<>(children);
                bitField0 |= 4;
            }
        }

        /**
         * Entries use Builder bit 0x200000; the copy keeps the element order.
         */
        public final void ensureEntriesMutable() {
            if ((bitField0 & 0x200000) != 2097152) {
                entries = new ArrayList<>(entries);
                bitField0 |= 0x200000;
            }
        }

        /**
         * Aliases share their element type with details and annotations but each list has its own
         * bit.
         */
        public final void ensureAliasesMutable() {
            if ((bitField0 & 0x2000) != 8192) {
                aliases = new ArrayList<>(aliases);
                bitField0 |= 0x2000;
            }
        }

        public final void ensureAnnotationsMutable() {
            if ((bitField0 & 0x8000) != 32768) {
                annotations = new ArrayList<>(annotations);
                bitField0 |= 0x8000;
            }
        }

        public final void ensureDetailsMutable() {
            if ((bitField0 & 0x10) != 16) {
                details = new ArrayList<>(details);
                bitField0 |= 0x10;
            }
        }

        public final void ensureTypeRefsMutable() {
            if ((bitField0 & 0x4000) != 16384) {
                typeRefs = new ArrayList<>(typeRefs);
                bitField0 |= 0x4000;
            }
        }

        public final void ensureAttributesMutable() {
            if ((bitField0 & 0x80000) != 524288) {
                attributes = new ArrayList<>(attributes);
                bitField0 |= 0x80000;
            }
        }

        /**
         * Empty; the constructor's call to it adds no setup.
         */
        public final void initializeBuilder() {
        }
    }

    /**
     * Fields are not initialized here: buildPartial() assigns every one of them through the static
     * setters. The memo fields still start at -1 from their initializers.
     */
    public GameInfo(g.n.d.g_2.a_2 builder) {
        super(builder);
    }

    /**
     * Leaves every field at Java's zero value, null for objects, until initFields() runs, as the
     * static block does for DEFAULT_INSTANCE.
     */
    public GameInfo(boolean noInit) {
    }

    static {
        DEFAULT_INSTANCE = new GameInfo(true);
        // Must follow construction; without it, the default instance's nested fields and lists
        // would be null and d() would fail on the list sizes.
        DEFAULT_INSTANCE.initFields();
    }

    public long identifier;
    public SoftBase version;
    public List<CategoryInfo> children;
    public Discount source;
    public List<TagInfo> details;
    /**
     * Holds a String or a g.n.d.c; the text and bytes getters swap between the two forms and cache
     * the result here.
     */
    public Object summary;
    public DeprecationInfo deprecation;
    public ModifierInfo modifiers;
    public SecurityInfo security;
    public RetentionInfo retention;
    public QuotaInfo quota;
    public int count;
    public PolicyInfo policy;
    public List<TagInfo> aliases;
    public List<TypeRefInfo> typeRefs;
    public List<TagInfo> annotations;
    public SpecInfo spec;
    public BoundsInfo bounds;
    public RulesInfo rules;
    public List<AttributeInfo> attributes;
    public ReservationInfo schema;
    public List<Thumbnail> entries;
    public ConfigInfo config;
    public Object label;
    public int ordinal;
    public VoucherInfo2 metadata;
    public Object description;

    /**
     * Resets every field to its default. Nested records point at their types' shared default
     * instances, and lists at the shared empty list. bitField0 is left unchanged.
     */
    public final void initFields() {
        identifier = 0L;
        version = SoftBase.getDefaultInstance();
        children = Collections.emptyList();
        source = Discount.getDefaultInstance();
        details = Collections.emptyList();
        summary = "";
        deprecation = DeprecationInfo.getDefaultInstance();
        modifiers = ModifierInfo.getDefaultInstance();
        security = SecurityInfo.getDefaultInstance();
        retention = RetentionInfo.getDefaultInstance();
        quota = QuotaInfo.getDefaultInstance();
        count = 0;
        policy = PolicyInfo.getDefaultInstance();
        aliases = Collections.emptyList();
        typeRefs = Collections.emptyList();
        annotations = Collections.emptyList();
        spec = SpecInfo.getDefaultInstance();
        bounds = BoundsInfo.getDefaultInstance();
        rules = RulesInfo.getDefaultInstance();
        attributes = Collections.emptyList();
        schema = ReservationInfo.getDefaultInstance();
        entries = Collections.emptyList();
        config = ConfigInfo.getDefaultInstance();
        label = "";
        ordinal = 0;
        metadata = VoucherInfo2.getDefaultInstance();
        description = "";
    }

    /**
     * Cache for g(): -1 means not yet computed, 0 failed and 1 passed. Once set it is never
     * recomputed, so it reflects the fields as they stood at the first call.
     */
    public byte memoizedIsInitialized = -1;

    // Checks the required id and all nested messages; the result is cached.
    @Override
    public final boolean g() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // Identifier is the only field whose absence alone fails validation.
        if (!hasIdentifier()) {
            memoizedIsInitialized = 0;
            return false;
        }

        // Only version, children, source, quota, policy, typeRefs, rules, attributes, schema and
        // entries are checked recursively. The other nested records are never asked. An unset
        // record is skipped even though its default is present.
        if (hasVersion() && !getVersion().g()) {
            memoizedIsInitialized = 0;
            return false;
        }

        // Lists are checked element by element, and the first failing element stops the scan; an
        // empty list passes.
        for (int i = 0; i < getChildrenCount(); i++) {
            if (!getChild(i).g()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        if (hasSource() && !getSource().g()) {
            memoizedIsInitialized = 0;
            return false;
        }

        if (hasQuota() && !getQuota().g()) {
            memoizedIsInitialized = 0;
            return false;
        }

        if (hasPolicy() && !getPolicy().g()) {
            memoizedIsInitialized = 0;
            return false;
        }

        for (int i = 0; i < getTypeRefsCount(); i++) {
            if (!getTypeRef(i).g()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        if (hasRules() && !getRules().g()) {
            memoizedIsInitialized = 0;
            return false;
        }

        for (int i = 0; i < getAttributesCount(); i++) {
            if (!getAttribute(i).g()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        if (hasSchema() && !getSchema().g()) {
            memoizedIsInitialized = 0;
            return false;
        }

        for (int i = 0; i < getEntriesCount(); i++) {
            if (!getEntry(i).g()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        memoizedIsInitialized = 1;
        return true;
    }


    /**
     * Cache for d(); -1 means not yet computed. Like the validity cache, it is not reset when
     * fields change afterwards.
     */
    public int memoizedSerializedSize = -1;

    // Computes the serialized size once and caches it.
    @Override
    public int d() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;

        // Each singular field adds its size only when its message bit is set. Values left at their
        // defaults while the bit is clear add nothing.
        if ((bitField0 & 1) == 1) {
            size += g.n.d.e_2.w(1, identifier);
        }

        if ((bitField0 & 2) == 2) {
            size += g.n.d.e_2.p(2, version);
        }

        // Lists contribute once per element with no presence bit, so an empty list adds zero.
        for (int i = 0; i < children.size(); i++) {

            size += g.n.d.e_2.p(3, children.get(i));
        }

        if ((bitField0 & 4) == 4) {
            size += g.n.d.e_2.p(4, source);
        }

        for (int i = 0; i < details.size(); i++) {

            size += g.n.d.e_2.p(5, details.get(i));
        }

        if ((bitField0 & 8) == 8) {
            // The size is taken from the bytes form, and getSummaryBytes() may replace a String in
            // summary with its converted g.n.d.c as a side effect.
            size += g.n.d.e_2.d(6, getSummaryBytes());
        }

        if ((bitField0 & 0x10) == 16) {
            size += g.n.d.e_2.p(7, deprecation);
        }

        if ((bitField0 & 0x20) == 32) {
            size += g.n.d.e_2.p(8, modifiers);
        }

        if ((bitField0 & 0x40) == 64) {
            size += g.n.d.e_2.p(9, security);
        }

        if ((bitField0 & 0x80) == 128) {
            size += g.n.d.e_2.p(10, retention);
        }

        if ((bitField0 & 0x100) == 256) {
            size += g.n.d.e_2.p(11, quota);
        }

        if ((bitField0 & 0x200) == 512) {
            size += g.n.d.e_2.u(12, count);
        }

        if ((bitField0 & 0x400) == 1024) {
            size += g.n.d.e_2.p(13, policy);
        }

        for (int i = 0; i < aliases.size(); i++) {

            size += g.n.d.e_2.p(14, aliases.get(i));
        }

        for (int i = 0; i < typeRefs.size(); i++) {

            size += g.n.d.e_2.p(15, typeRefs.get(i));
        }

        for (int i = 0; i < annotations.size(); i++) {

            size += g.n.d.e_2.p(16, annotations.get(i));
        }

        if ((bitField0 & 0x800) == 2048) {
            size += g.n.d.e_2.p(17, spec);
        }

        if ((bitField0 & 0x1000) == 4096) {
            size += g.n.d.e_2.p(18, bounds);
        }

        if ((bitField0 & 0x2000) == 8192) {
            size += g.n.d.e_2.p(19, rules);
        }

        for (int i = 0; i < attributes.size(); i++) {

            size += g.n.d.e_2.p(20, attributes.get(i));
        }

        if ((bitField0 & 0x4000) == 16384) {
            size += g.n.d.e_2.p(21, schema);
        }

        for (int i = 0; i < entries.size(); i++) {

            size += g.n.d.e_2.p(22, entries.get(i));
        }

        if ((bitField0 & 0x8000) == 32768) {
            size += g.n.d.e_2.p(23, config);
        }

        if ((bitField0 & 0x10000) == 65536) {
            size += g.n.d.e_2.d(24, getLabelBytes());
        }

        if ((bitField0 & 0x20000) == 131072) {
            size += g.n.d.e_2.u(25, ordinal);
        }

        if ((bitField0 & 0x40000) == 262144) {
            size += g.n.d.e_2.p(26, metadata);
        }

        if ((bitField0 & 0x80000) == 524288) {
            size += g.n.d.e_2.d(27, getDescriptionBytes());
        }

        // The cached size is computed after all fields are visited, so a failure partway through
        // leaves the cache at -1.
        memoizedSerializedSize = size;
        return size;
    }

    // Writes every set field to the output stream.
    @Override
    public void a(g.n.d.e_2 output)
            throws IOException {
        // Fills memoizedSerializedSize before anything is written. The return value is not needed
        // here.
        d();

        // Fields are written in ascending field-number order, the same order and conditions d()
        // uses, so the bytes match the computed size.
        if ((bitField0 & 1) == 1) {
            output.d0(1, identifier);
        }

        if ((bitField0 & 2) == 2) {
            output.Q(2, version);
        }

        // Each list element is written as its own field-3 entry, which the parsing constructor
        // appends back in the same order.
        for (int i = 0; i < children.size(); i++) {

            output.Q(3, children.get(i));
        }

        if ((bitField0 & 4) == 4) {
            output.Q(4, source);
        }

        for (int i = 0; i < details.size(); i++) {

            output.Q(5, details.get(i));
        }

        if ((bitField0 & 8) == 8) {
            // Text fields are written in bytes form, so the field may be converted from String as
            // a side effect.
            output.E(6, getSummaryBytes());
        }

        if ((bitField0 & 0x10) == 16) {
            output.Q(7, deprecation);
        }

        if ((bitField0 & 0x20) == 32) {
            output.Q(8, modifiers);
        }

        if ((bitField0 & 0x40) == 64) {
            output.Q(9, security);
        }

        if ((bitField0 & 0x80) == 128) {
            output.Q(10, retention);
        }

        if ((bitField0 & 0x100) == 256) {
            output.Q(11, quota);
        }

        if ((bitField0 & 0x200) == 512) {
            // Count is field 12, written with the same helper family as ordinal, field 25.
            output.b0(12, count);
        }

        if ((bitField0 & 0x400) == 1024) {
            output.Q(13, policy);
        }

        for (int i = 0; i < aliases.size(); i++) {

            output.Q(14, aliases.get(i));
        }

        for (int i = 0; i < typeRefs.size(); i++) {

            output.Q(15, typeRefs.get(i));
        }

        for (int i = 0; i < annotations.size(); i++) {

            output.Q(16, annotations.get(i));
        }

        if ((bitField0 & 0x800) == 2048) {
            output.Q(17, spec);
        }

        if ((bitField0 & 0x1000) == 4096) {
            output.Q(18, bounds);
        }

        if ((bitField0 & 0x2000) == 8192) {
            output.Q(19, rules);
        }

        for (int i = 0; i < attributes.size(); i++) {

            output.Q(20, attributes.get(i));
        }

        if ((bitField0 & 0x4000) == 16384) {
            output.Q(21, schema);
        }

        for (int i = 0; i < entries.size(); i++) {

            output.Q(22, entries.get(i));
        }

        if ((bitField0 & 0x8000) == 32768) {
            output.Q(23, config);
        }

        if ((bitField0 & 0x10000) == 65536) {
            output.E(24, getLabelBytes());
        }

        if ((bitField0 & 0x20000) == 131072) {
            output.b0(25, ordinal);
        }

        if ((bitField0 & 0x40000) == 262144) {
            output.Q(26, metadata);
        }

        if ((bitField0 & 0x80000) == 524288) {
            output.E(27, getDescriptionBytes());
        }

    }


    /**
     * Returns the instance created in the static initializer, identical on every call.
     */
    public static GameInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Tests message bit 1. A builder that never called setIdentifier() yields false here, and then
     * g() fails.
     */
    public boolean hasIdentifier() {
        return (bitField0 & 1) == 1;
    }

    /**
     * Returns the stored value even when hasIdentifier() is false, in which case it is 0 unless
     * set otherwise.
     */
    public long getId() {
        return identifier;
    }

    public boolean hasVersion() {
        return (bitField0 & 2) == 2;
    }

    public SoftBase getVersion() {
        return version;
    }

    /**
     * Returns the stored list itself, not a copy; this is the same reference that builders may
     * adopt in mergeFrom().
     */
    public List<CategoryInfo> getChildrenList() {
        return children;
    }

    public int getChildrenCount() {
        return children.size();
    }

    /**
     * The index is passed straight to List.get, so an index outside 0..size-1 throws.
     */
    public CategoryInfo getChild(int index) {
        return children.get(index);
    }

    public boolean hasSource() {
        return (bitField0 & 4) == 4;
    }

    public Discount getSource() {
        return source;
    }

    public List<TagInfo> getDetailsList() {
        return details;
    }

    public TagInfo getDetail(int index) {
        return details.get(index);
    }

    public int getDetailsCount() {
        return details.size();
    }

    public boolean hasSummary() {
        return (bitField0 & 8) == 8;
    }

    /**
     * If summary already holds a String, that is returned. Otherwise the g.n.d.c's p() result is
     * returned, and it is cached back into the field only when i() is true. A false i() leaves the
     * bytes form in place, so each call converts again.
     */
    public String getSummaryText() {
        Object ref = summary;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            g.n.d.c bs = (g.n.d.c) ref;
            String s = bs.p();
            if (bs.i()) {
                summary = s;
            }
            return s;
        }
    }

    /**
     * Converts a String to g.n.d.c with c.d() and stores it, so later size and write calls reuse
     * the same object; a stored g.n.d.c is returned as is.
     */
    public g.n.d.c getSummaryBytes() {
        Object ref = summary;
        if (ref instanceof String) {
            g.n.d.c b = g.n.d.c.d((String) ref);
            summary = b;
            return b;
        } else {
            return (g.n.d.c) ref;
        }
    }

    public boolean hasDeprecation() {
        return (bitField0 & 0x10) == 16;
    }

    public DeprecationInfo getDeprecation() {
        return deprecation;
    }

    public boolean hasModifiers() {
        return (bitField0 & 0x20) == 32;
    }

    public ModifierInfo getModifiers() {
        return modifiers;
    }

    public boolean hasSecurity() {
        return (bitField0 & 0x40) == 64;
    }

    public SecurityInfo getSecurity() {
        return security;
    }

    public boolean hasRetention() {
        return (bitField0 & 0x80) == 128;
    }

    public RetentionInfo getRetention() {
        return retention;
    }

    public boolean hasQuota() {
        return (bitField0 & 0x100) == 256;
    }

    public QuotaInfo getQuota() {
        return quota;
    }

    public boolean hasCount() {
        return (bitField0 & 0x200) == 512;
    }

    public int getCount() {
        return count;
    }

    public boolean hasPolicy() {
        return (bitField0 & 0x400) == 1024;
    }

    public PolicyInfo getPolicy() {
        return policy;
    }

    /**
     * Only a per-index getter and a count are exposed for typeRefs; the whole list is reached
     * through the static getTypeRefs().
     */
    public TypeRefInfo getTypeRef(int index) {
        return typeRefs.get(index);
    }

    public int getTypeRefsCount() {
        return typeRefs.size();
    }

    public boolean hasSpec() {
        return (bitField0 & 0x800) == 2048;
    }

    public SpecInfo getSpec() {
        return spec;
    }

    public boolean hasBounds() {
        return (bitField0 & 0x1000) == 4096;
    }

    public BoundsInfo getBounds() {
        return bounds;
    }

    public boolean hasRules() {
        return (bitField0 & 0x2000) == 8192;
    }

    public RulesInfo getRules() {
        return rules;
    }

    public List<AttributeInfo> getAttributesList() {
        return attributes;
    }

    public AttributeInfo getAttribute(int index) {
        return attributes.get(index);
    }

    public int getAttributesCount() {
        return attributes.size();
    }

    public boolean hasSchema() {
        return (bitField0 & 0x4000) == 16384;
    }

    public ReservationInfo getSchema() {
        return schema;
    }

    public Thumbnail getEntry(int index) {
        return entries.get(index);
    }

    public int getEntriesCount() {
        return entries.size();
    }

    public boolean hasConfig() {
        return (bitField0 & 0x8000) == 32768;
    }

    public ConfigInfo getConfig() {
        return config;
    }

    public boolean hasLabel() {
        return (bitField0 & 0x10000) == 65536;
    }

    /**
     * Works like getSummaryBytes(): the field is switched to bytes form on first use and stays
     * that way.
     */
    public g.n.d.c getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            g.n.d.c b = g.n.d.c.d((String) ref);
            label = b;
            return b;
        } else {
            return (g.n.d.c) ref;
        }
    }

    public boolean hasOrdinal() {
        return (bitField0 & 0x20000) == 131072;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public boolean hasMetadata() {
        return (bitField0 & 0x40000) == 262144;
    }

    public VoucherInfo2 getMetadata() {
        return metadata;
    }

    public boolean hasDescription() {
        return (bitField0 & 0x80000) == 524288;
    }


    /**
     * Works like getSummaryText(), caching the String only when i() is true on the stored bytes.
     */
    public String getDescriptionText() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            g.n.d.c bs = (g.n.d.c) ref;
            String s = bs.p();
            if (bs.i()) {
                description = s;
            }
            return s;
        }
    }

    public g.n.d.c getDescriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            g.n.d.c b = g.n.d.c.d((String) ref);
            description = b;
            return b;
        } else {
            return (g.n.d.c) ref;
        }
    }

    /**
     * Produces a builder that starts from this instance's values. Lists are adopted by reference,
     * and builder list bits stay clear until the first edit copies them.
     */
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    public static Builder newBuilder() {
        return Builder.newBuilder();
    }

    public static Builder newBuilderFrom(GameInfo prototype) {
        // New builder plus mergeFrom(); merging this instance into empty state sets exactly the
        // fields this instance reports as present.
        Builder builder = newBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    /**
     * Hands the whole array to PARSER; failures surface as the checked parsing exception declared
     * here.
     */
    public static GameInfo parseFrom(byte[] data)
            throws g.n.d.h_2 {
        return PARSER.a(data);
    }

    /**
     * The static setters below write one field on a given instance and return the stored value.
     * buildPartial() uses them to fill a new result; they do not touch the presence bits.
     */
    public static QuotaInfo setQuota(GameInfo info, QuotaInfo quota) {
        info.quota = quota;
        return info.quota;
    }

    public static int setCount(GameInfo info, int count) {
        info.count = count;
        return info.count;
    }

    public static PolicyInfo setPolicy(GameInfo info, PolicyInfo policy) {
        info.policy = policy;
        return info.policy;
    }

    /**
     * The static list getters return raw, untyped lists, so mergeFrom() reads the other instance's
     * list without going through a typed accessor.
     */
    public static List getAliases(GameInfo info) {
        return info.aliases;
    }

    public static List setAliases(GameInfo info, List aliases) {
        info.aliases = aliases;
        return info.aliases;
    }

    public static List getTypeRefs(GameInfo info) {
        return info.typeRefs;
    }

    public static List setTypeRefs(GameInfo info, List typeRefs) {
        info.typeRefs = typeRefs;
        return info.typeRefs;
    }

    public static List getAnnotations(GameInfo info) {
        return info.annotations;
    }

    public static List setAnnotations(GameInfo info, List annotations) {
        info.annotations = annotations;
        return info.annotations;
    }

    public static SpecInfo setSpec(GameInfo info, SpecInfo spec) {
        info.spec = spec;
        return info.spec;
    }

    public static BoundsInfo setBounds(GameInfo info, BoundsInfo bounds) {
        info.bounds = bounds;
        return info.bounds;
    }

    public static RulesInfo setRules(GameInfo info, RulesInfo rules) {
        info.rules = rules;
        return info.rules;
    }

    public static List getAttributes(GameInfo info) {
        return info.attributes;
    }

    public static List setAttributes(GameInfo info, List attributes) {
        info.attributes = attributes;
        return info.attributes;
    }

    public static ReservationInfo setSchema(GameInfo info, ReservationInfo schema) {
        info.schema = schema;
        return info.schema;
    }

    public static List getEntries(GameInfo info) {
        return info.entries;
    }

    public static List setEntries(GameInfo info, List entries) {
        info.entries = entries;
        return info.entries;
    }

    public static ConfigInfo setConfig(GameInfo info, ConfigInfo config) {
        info.config = config;
        return info.config;
    }

    public static Object getLabel(GameInfo info) {
        return info.label;
    }

    public static Object setLabel(GameInfo info, Object label) {
        info.label = label;
        return info.label;
    }

    public static int setOrdinal(GameInfo info, int ordinal) {
        info.ordinal = ordinal;
        return info.ordinal;
    }

    public static VoucherInfo2 setMetadata(GameInfo info, VoucherInfo2 metadata) {
        info.metadata = metadata;
        return info.metadata;
    }

    public static Object getDescription(GameInfo info) {
        return info.description;
    }

    public static Object setDescription(GameInfo info, Object description) {
        info.description = description;
        return info.description;
    }

    /**
     * Replaces the whole presence mask at once; buildPartial() calls it after all values are
     * assigned.
     */
    public static int setBitField0(GameInfo info, int bitField0) {
        info.bitField0 = bitField0;
        return info.bitField0;
    }

    public static long setIdentifier(GameInfo info, long identifier) {
        info.identifier = identifier;
        return info.identifier;
    }

    public static SoftBase setVersion(GameInfo info, SoftBase version) {
        info.version = version;
        return info.version;
    }

    public static List getChildren(GameInfo info) {
        return info.children;
    }

    public static List setChildren(GameInfo info, List children) {
        info.children = children;
        return info.children;
    }

    public static Discount setSource(GameInfo info, Discount source) {
        info.source = source;
        return info.source;
    }

    public static List getDetails(GameInfo info) {
        return info.details;
    }

    public static List setDetails(GameInfo info, List details) {
        info.details = details;
        return info.details;
    }

    /**
     * Returns the raw summary object, String or g.n.d.c, so mergeFrom() copies it without forcing
     * a conversion.
     */
    public static Object getSummary(GameInfo info) {
        return info.summary;
    }

    public static Object setSummary(GameInfo info, Object summary) {
        info.summary = summary;
        return info.summary;
    }

    public static DeprecationInfo setDeprecation(GameInfo info, DeprecationInfo deprecation) {
        info.deprecation = deprecation;
        return info.deprecation;
    }

    public static ModifierInfo setModifiers(GameInfo info, ModifierInfo modifiers) {
        info.modifiers = modifiers;
        return info.modifiers;
    }

    public static SecurityInfo setSecurity(GameInfo info, SecurityInfo security) {
        info.security = security;
        return info.security;
    }

    public static RetentionInfo setRetention(GameInfo info, RetentionInfo retention) {
        info.retention = retention;
        return info.retention;
    }

}
