/*
 * Immutable protobuf message for one team's row in a standings table: rank, team id, name and
 * colour, counts of games, wins, draws and losses, the two score tallies, net and points. A
 * message is made either by the public constructor or by filling a Builder and calling build(),
 * which passes every builder field to the private constructor. equals compares the twelve fields
 * in tag order, and hashCode folds them into a value cached on the instance. Any field may be
 * null, meaning it was never set. Nothing here checks that total matches win + draw + loss, or
 * that net matches winScore minus lossScore.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBMatchPoint extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor applies these defaults, so a field that is left unset stays null and
     * these constants are only the values to fall back on. Strings default to "" and numbers to 0.
     */
    public static final Integer DEFAULT_RANK = 0;
    public static final Integer DEFAULT_TEAMID = 0;
    public static final String DEFAULT_TEAMNAME = "";
    public static final String DEFAULT_COLOR = "";
    public static final Integer DEFAULT_TOTAL = 0;
    public static final Integer DEFAULT_WIN = 0;
    public static final Integer DEFAULT_DRAW = 0;
    public static final Integer DEFAULT_LOSS = 0;
    public static final Integer DEFAULT_WINSCORE = 0;
    public static final Integer DEFAULT_LOSSSCORE = 0;
    public static final Integer DEFAULT_NET = 0;
    public static final Integer DEFAULT_POINTS = 0;

    /**
     * Each tag number, not the Java field name, identifies the field on the wire. Renumbering or
     * reusing a tag stops this class from decoding messages written with the old layout.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer rank;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer teamId;

    /**
     * STRING fields are written as length-prefixed text. The INT32 fields around them are varints,
     * so a negative count is still encoded but takes the full ten bytes.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String teamName;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String color;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer total;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer win;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer draw;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer loss;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer winScore;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer lossScore;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer net;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer points;

    /**
     * Stores each argument exactly as given, with no null, sign or range checks. A negative loss
     * count or a null team name is kept as it is.
     */
    public PBMatchPoint(final Integer rank, final Integer teamId, final String teamName, final String color, final Integer total, final Integer win, final Integer draw, final Integer loss, final Integer winScore, final Integer lossScore, final Integer net, final Integer points) {
        super();
        this.rank = rank;
        this.teamId = teamId;
        this.teamName = teamName;
        this.color = color;
        this.total = total;
        this.win = win;
        this.draw = draw;
        this.loss = loss;
        this.winScore = winScore;
        this.lossScore = lossScore;
        this.net = net;
        this.points = points;
    }

    /**
     * Reads the builder's fields once, at build time. The stored Integer and String values are
     * immutable, so later setter calls on the same builder do not change a message already built.
     */
    private PBMatchPoint(final PBMatchPoint.Builder builder) {
        this(builder.rank, builder.teamId, builder.teamName, builder.color, builder.total, builder.win, builder.draw, builder.loss, builder.winScore, builder.lossScore, builder.net, builder.points);
        // Java requires this(...) to be the first statement, so the builder can only be handed to
        // Message after every field has been assigned.
        this.setBuilder(builder);
    }

    /**
     * A null argument fails the instanceof test and gives false. Fields are compared with
     * Message's two-argument equals helper, so a pair of null fields counts as equal.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PBMatchPoint)) {
            return false;
        }
        final PBMatchPoint pbMatchPoint = (PBMatchPoint)o;
        return this.equals(this.rank, pbMatchPoint.rank) && this.equals(this.teamId, pbMatchPoint.teamId) && this.equals(this.teamName, pbMatchPoint.teamName) && this.equals(this.color, pbMatchPoint.color) && this.equals(this.total, pbMatchPoint.total) && this.equals(this.win, pbMatchPoint.win) && this.equals(this.draw, pbMatchPoint.draw) && this.equals(this.loss, pbMatchPoint.loss) && this.equals(this.winScore, pbMatchPoint.winScore) && this.equals(this.lossScore, pbMatchPoint.lossScore) && this.equals(this.net, pbMatchPoint.net) && this.equals(this.points, pbMatchPoint.points);
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means "not yet computed". The
     * fields are final, so the cache never goes stale. If the true hash is 0 it is simply
     * recomputed on each call, with the same result.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int rankHash;
            if (this.rank != null) {
                rankHash = this.rank.hashCode();
            }
            else {
                rankHash = 0;
            }
            // Each step adds the next field's hash to the running value and multiplies by 37, with
            // a null field counting as 0. Overflow wraps silently. For example, with only net = 5
            // set, afterNet = 5 * 37 = 185 and the final hash is 185 + 0 = 185.
            int afterRank = rankHash * 37;
            int teamIdHash;
            if (this.teamId != null) {
                teamIdHash = this.teamId.hashCode();
            }
            else {
                teamIdHash = 0;
            }
            final int afterTeamId = (afterRank + teamIdHash) * 37;
            int teamNameHash;
            if (this.teamName != null) {
                teamNameHash = this.teamName.hashCode();
            }
            else {
                teamNameHash = 0;
            }
            final int afterTeamName = (afterTeamId + teamNameHash) * 37;
            int colorHash;
            if (this.color != null) {
                colorHash = this.color.hashCode();
            }
            else {
                colorHash = 0;
            }
            final int afterColor = (afterTeamName + colorHash) * 37;
            int totalHash;
            if (this.total != null) {
                totalHash = this.total.hashCode();
            }
            else {
                totalHash = 0;
            }
            final int afterTotal = (afterColor + totalHash) * 37;
            int winHash;
            if (this.win != null) {
                winHash = this.win.hashCode();
            }
            else {
                winHash = 0;
            }
            final int afterWin = (afterTotal + winHash) * 37;
            int drawHash;
            if (this.draw != null) {
                drawHash = this.draw.hashCode();
            }
            else {
                drawHash = 0;
            }
            final int afterDraw = (afterWin + drawHash) * 37;
            int lossHash;
            if (this.loss != null) {
                lossHash = this.loss.hashCode();
            }
            else {
                lossHash = 0;
            }
            final int afterLoss = (afterDraw + lossHash) * 37;
            int winScoreHash;
            if (this.winScore != null) {
                winScoreHash = this.winScore.hashCode();
            }
            else {
                winScoreHash = 0;
            }
            final int afterWinScore = (afterLoss + winScoreHash) * 37;
            int lossScoreHash;
            if (this.lossScore != null) {
                lossScoreHash = this.lossScore.hashCode();
            }
            else {
                lossScoreHash = 0;
            }
            final int afterLossScore = (afterWinScore + lossScoreHash) * 37;
            int netHash;
            if (this.net != null) {
                netHash = this.net.hashCode();
            }
            else {
                netHash = 0;
            }
            final int afterNet = (afterLossScore + netHash) * 37;
            int pointsHash;
            if (this.points != null) {
                pointsHash = this.points.hashCode();
            }
            else {
                pointsHash = 0;
            }
            // The last field is added without a final multiply. So with only points = 5 set, the
            // hash is 5.
            this.hashCode = afterNet + pointsHash;
            hashCode = this.hashCode;
        }
        return hashCode;
    }

    /**
     * A mutable staging area with public fields. Each setter assigns one field without validation
     * and returns this, so calls can be chained. build() may be called more than once, and each
     * call makes a new message from the current values.
     */
    public static final class Builder extends Message.Builder<PBMatchPoint>
    {
        public Integer rank;
        public Integer teamId;
        public String teamName;
        public String color;
        public Integer total;
        public Integer win;
        public Integer draw;
        public Integer loss;
        public Integer winScore;
        public Integer lossScore;
        public Integer net;
        public Integer points;

        public Builder() {
        }

        /**
         * super(message) runs first because Java requires it. A null message then returns early
         * and leaves an empty builder, the same as the no-argument constructor.
         */
        public Builder(final PBMatchPoint message) {
            super(message);
            if (message == null) {
                return;
            }
            this.rank = message.rank;
            this.teamId = message.teamId;
            this.teamName = message.teamName;
            this.color = message.color;
            this.total = message.total;
            this.win = message.win;
            this.draw = message.draw;
            this.loss = message.loss;
            this.winScore = message.winScore;
            this.lossScore = message.lossScore;
            this.net = message.net;
            this.points = message.points;
        }

        public Builder rank(final Integer rank) {
            this.rank = rank;
            return this;
        }

        public Builder teamId(final Integer teamId) {
            this.teamId = teamId;
            return this;
        }

        public Builder teamName(final String teamName) {
            this.teamName = teamName;
            return this;
        }

        public Builder color(final String color) {
            this.color = color;
            return this;
        }

        public Builder total(final Integer total) {
            this.total = total;
            return this;
        }

        public Builder win(final Integer win) {
            this.win = win;
            return this;
        }

        public Builder draw(final Integer draw) {
            this.draw = draw;
            return this;
        }

        public Builder loss(final Integer loss) {
            this.loss = loss;
            return this;
        }

        public Builder winScore(final Integer winScore) {
            this.winScore = winScore;
            return this;
        }

        public Builder lossScore(final Integer lossScore) {
            this.lossScore = lossScore;
            return this;
        }

        public Builder net(final Integer net) {
            this.net = net;
            return this;
        }

        public Builder points(final Integer points) {
            this.points = points;
            return this;
        }

        /**
         * Always creates a new instance. Fields that were never set reach the message as null.
         */
        public PBMatchPoint build() {
            return new PBMatchPoint(this);
        }
    }

 }
