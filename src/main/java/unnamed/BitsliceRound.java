/*
 * Advances a shared zzaj state object by one fixed round of bitwise logic. BitsliceRound only
 * holds a reference to that state, and processBlock rewrites dozens of the state's fields with
 * AND, OR, XOR and AND-NOT steps. No shift, rotation or arithmetic appears, so every bit position
 * of every field is transformed independently of the others, and each field acts as a lane of
 * parallel one-bit circuits. Many fields are read early in the round and reassigned late, so the
 * values left by one call are the inputs to the next, and results depend on the sequence of calls
 * made on the same state.
 */
package unnamed;

import com.google.android.gms.internal.zzaj;

/**
 * Implements BlockTransform but keeps all its working data in the referenced zzaj rather than in
 * the block arrays; an instance has no other fields.
 */
public final class BitsliceRound implements BlockTransform {
    /**
     * Held by reference and mutated on every processBlock call; two BitsliceRound objects built on
     * the same zzaj update one shared set of fields, and anyone holding that zzaj sees the changes
     * afterwards.
     */
    final zzaj state;

    /**
     * This is the only place that sets state; the public constructor delegates here.
     */
    private BitsliceRound(zzaj state) {
        this.state = state;
    }

    /**
     * The CipherParams argument is accepted but never read, so any value passed here, including
     * null, gives the same behaviour.
     */
    public BitsliceRound(zzaj zzaj, CipherParams params) {
        this(zzaj);
    }

    /**
     * Runs the whole round as one straight-line pass with no branches or loops. The statement
     * order is the algorithm itself, because many fields serve as scratch registers that are
     * overwritten and read back several times; reordering any two dependent steps changes the
     * result.
     */
    @Override
    public void processBlock(byte[] plaintext, byte[] ciphertext) {
        // Mixes the state fields in place with a fixed sequence of bitwise operations;
        // the byte arrays are not used.
        zzaj s = state;

        // These three steps compute aF' = (ci & ~(aF ^ aD)) ^ bK. On four bits, aF=1100 and
        // aD=1010 give 0110; ci=1111 then keeps 1001; and bK=0011 yields 1010, which is then
        // folded into F.
        s.aF ^= s.aD;
        s.aF = s.ci & ~s.aF;
        s.aF ^= s.bK;
        // F is updated before anything below reads it, so every value derived in the following
        // block sees the new F.
        s.F ^= s.aF;
        // From here on, aF, bK, aD, bZ and others are reused as scratch. Their old contents are
        // discarded, and bK, aD and bZ are each rewritten again a few steps later, so a read
        // placed in between would get a different value.
        s.aF = s.p | s.F;
        s.bK = s.al | s.F;
        s.aD = s.F & s.al;
        // s is built from aD while aD still holds F & al. Moving this step below the later
        // reassignment of aD to F & p would change s.
        s.s = s.N & s.aD;
        s.bZ = s.al ^ s.F;
        s.bX = s.N & ~s.bZ;
        s.bX ^= s.bK;
        s.W = s.N & s.bZ;
        s.W ^= s.bZ;
        // ce repeats N & ~bZ, which is the value bX held before its XOR with bK. This keeps both
        // the plain form and the XORed form available for the ad-dependent steps later.
        s.ce = s.N & ~s.bZ;
        s.aR = s.bZ ^ s.N;
        s.ag = s.N & ~s.F;
        s.cw = s.N & s.F;
        s.cw ^= s.bK;
        // bK is recycled here. Its previous value, al | F, was consumed by bX and cw above, so
        // those two steps must stay ahead of this reassignment.
        s.bK = s.N & s.F;
        s.bK ^= s.aD;
        s.aD = s.F & s.p;
        s.cx = s.al & ~s.F;
        s.cy = s.N & ~s.cx;
        s.cz = s.cx | s.F;
        s.cA = s.N & s.cz;
        s.cA ^= s.cx;
        // bR is updated in place and read again when it is combined with ad, so its incoming value
        // affects the round's output.
        s.bR ^= s.cz;
        s.cz = s.N & s.cz;
        s.cz ^= s.bZ;
        s.cx = s.N & ~s.cx;
        s.bZ = s.N & s.F;
        s.bZ ^= s.al;
        s.cB = s.N & ~s.F;
        // cC = F & ~al, and cD then reduces to F & al, because F & ~(F & ~al) keeps only the bits
        // where al is set. Example: F=1100 and al=1010 give cC=0100 and cD=1000.
        s.cC = s.F & ~s.al;
        s.cD = s.F & ~s.cC;
        s.cy ^= s.cD;
        // aH absorbs F & al here. It is masked by V once V is ready, and is then XORed with cx
        // after ad is known.
        s.aH ^= s.cD;
        s.cD = s.N & ~s.cC;
        s.cD ^= s.cC;
        s.cB ^= s.cC;
        s.cE = s.N & ~s.cC;
        s.cE ^= s.F;
        s.cF = s.cC ^ s.N;
        // y is read here well before it is reassigned near the end of the method, so this step
        // uses the value y holds on entry. The same is true of O, G, A and bu, which are also read
        // early and updated late.
        s.bP ^= s.y;
        s.cG = s.bP & s.bT;
        s.cG ^= s.ak;
        s.cG = s.O & ~s.cG;
        s.cG ^= s.co;
        s.bd ^= s.cG;
        // L picks up bd immediately after bd changes; L is then paired with h once h has been
        // updated.
        s.L ^= s.bd;
        s.bq ^= s.bP;
        s.bq = s.O & ~s.bq;
        s.bq ^= s.az;
        s.bq = s.bq & ~s.G;
        s.z ^= s.bP;
        s.aZ ^= s.z;
        s.bq ^= s.aZ;
        s.aL ^= s.bq;
        // a & ~bz clears the bits of a wherever bz is set. This value of a is what cn, t and at
        // consume later, even after bz itself has changed.
        s.a = s.a & ~s.bz;
        s.cn ^= s.a;
        s.bf ^= s.cn;
        s.bf = s.ax & ~s.bf;
        s.bf ^= s.q;
        // Q becomes the selector for the next stretch. Each field below is masked by Q or ~Q, then
        // usually by A, and some results are also combined with bu, before being XORed into
        // another field.
        s.Q ^= s.bf;
        s.bf = s.bW ^ s.Q;
        s.aC = s.Q & ~s.aC;
        s.bL = s.Q & s.bL;
        s.bL ^= s.bV;
        s.bL = s.A & ~s.bL;
        s.bV = s.Q & ~s.I;
        s.bV ^= s.n;
        s.bV = s.A & s.bV;
        s.n = s.Q & s.Y;
        s.n ^= s.ah;
        s.bO = s.Q & s.bO;
        s.bO = s.A & s.bO;
        s.bO ^= s.aC;
        s.bO = s.bu | s.bO;
        s.aA = s.Q & s.aA;
        s.aA ^= s.bI;
        s.B = s.Q & s.B;
        s.B = s.A & ~s.B;
        s.cj = s.Q & ~s.cj;
        s.cj ^= s.bW;
        s.cj = s.A & ~s.cj;
        s.cj ^= s.aA;
        s.cj = s.bu | s.cj;
        s.aa = s.Q & ~s.aa;
        s.aa ^= s.bH;
        s.bL ^= s.aa;
        s.cj ^= s.bL;
        // h receives the combined Q/A/bu result; every step below that pairs h with L depends on
        // this ordering.
        s.h ^= s.cj;
        s.aD = s.h & ~s.aD;
        // cj, bL, aa, bH and aA are the two-input combinations of h and L. Note that aa = (L | h)
        // & ~L equals cj = h & ~L. For example, h=1100 and L=1010 give 0100 for both, bH=1000 and
        // aA=0010.
        s.cj = s.h & ~s.L;
        s.bL = s.L | s.h;
        s.aa = s.bL & ~s.L;
        s.bH = s.h & s.L;
        s.aA = s.L & ~s.h;
        s.aB = s.Q & s.aB;
        s.aB ^= s.bc;
        s.bV ^= s.aB;
        s.bV = s.bu | s.bV;
        s.bg = s.Q & ~s.bg;
        s.bg ^= s.bm;
        s.bg = s.A & s.bg;
        s.bg ^= s.n;
        s.bV ^= s.bg;
        // V absorbs the end of the Q/A/bu chain. V then gates aH, and later gates the ad-dependent
        // terms.
        s.V ^= s.bV;
        s.aH = s.V & ~s.aH;
        s.ck = s.Q & s.ck;
        s.ck ^= s.J;
        s.ck = s.A & s.ck;
        s.ck ^= s.bf;
        s.bM = s.Q & ~s.bM;
        s.bM ^= s.bo;
        s.av = s.Q & ~s.av;
        s.av ^= s.ar;
        s.av = s.A & ~s.av;
        s.av ^= s.bM;
        s.av = s.av & ~s.bu;
        s.av ^= s.ck;
        // cf receives the last Q-driven term and is immediately combined with bE; cf then serves
        // as a mask throughout the bn block further down.
        s.cf ^= s.av;
        s.av = s.cf | s.bE;
        s.d = s.d & ~s.Q;
        s.d ^= s.bI;
        s.B ^= s.d;
        s.bO ^= s.B;
        s.v ^= s.bO;
        s.t = s.t & ~s.a;
        s.t = s.bn & ~s.t;
        s.t ^= s.bB;
        s.by ^= s.t;
        // M is updated from the bn/a chain. It then drives a long block in which almost every
        // field is masked by M or ~M, and then by ac, ay, bC, ae or U.
        s.M ^= s.by;
        s.by = s.M & ~s.ao;
        s.by ^= s.R;
        s.t = s.by & ~s.ac;
        s.by = s.ac | s.by;
        s.bB = s.cb ^ s.M;
        s.bO = s.bB & ~s.ac;
        s.bh ^= s.bB;
        s.B = s.bv ^ s.M;
        s.B = s.B & ~s.ac;
        s.d = s.M & s.ci;
        s.d ^= s.R;
        s.aK = s.aK | s.M;
        s.aK ^= s.r;
        s.bN = s.M | s.bN;
        s.bN ^= s.ba;
        s.bN = s.bC | s.bN;
        s.ba = s.af ^ s.M;
        s.aW ^= s.ba;
        s.ba = s.M & ~s.ci;
        s.ba ^= s.cb;
        s.aM = s.aM | s.M;
        s.aM ^= s.aS;
        s.r = s.aq | s.M;
        s.r = s.bC | s.r;
        s.bI = s.M & s.R;
        s.ck = s.bI & ~s.ac;
        s.bM = s.M & s.E;
        s.bM ^= s.E;
        s.bO ^= s.bM;
        s.bM = s.M & ~s.aN;
        s.bM ^= s.R;
        s.t ^= s.bM;
        s.t = s.ay | s.t;
        s.bQ = s.M & s.bQ;
        s.bQ ^= s.bw;
        s.bM = s.bD & ~s.M;
        s.bM ^= s.aO;
        s.bM = s.bM & ~s.bC;
        s.bM ^= s.bj;
        s.bM = s.ae & ~s.bM;
        s.bM ^= s.aW;
        s.bi ^= s.bM;
        s.bM = s.M & s.E;
        s.bM = s.bM & ~s.ac;
        s.aW = s.M & ~s.E;
        s.aW ^= s.R;
        s.aW = s.aW & ~s.ac;
        s.aW ^= s.ba;
        s.aW = s.aW & ~s.ay;
        s.aW ^= s.d;
        s.aW = s.U | s.aW;
        s.d = s.M & s.bw;
        s.r ^= s.d;
        s.r = s.ae & s.r;
        s.d = s.M & ~s.ci;
        s.d ^= s.bJ;
        s.ba = s.ac | s.d;
        s.bM ^= s.d;
        s.bU = s.bU | s.M;
        s.bU ^= s.aJ;
        s.bU = s.bU & ~s.bC;
        s.bU ^= s.aK;
        s.aK = s.M & s.ci;
        s.aK ^= s.bJ;
        s.B ^= s.aK;
        s.B = s.ay | s.B;
        s.B ^= s.bO;
        s.B = s.B | s.U;
        s.bO = s.M & s.cb;
        s.bO ^= s.bJ;
        s.an = s.M & s.an;
        s.an ^= s.as;
        s.bN ^= s.an;
        s.an = s.M & ~s.bJ;
        s.an ^= s.cb;
        s.bS ^= s.an;
        s.ck ^= s.an;
        s.ck = s.ck & ~s.ay;
        s.af = s.af | s.M;
        s.af ^= s.as;
        s.af = s.bC | s.af;
        s.af ^= s.aM;
        s.af = s.ae & s.af;
        s.af ^= s.bN;
        s.Z ^= s.af;
        s.af = s.M & s.E;
        s.af ^= s.aN;
        s.aN = s.ac & ~s.af;
        s.aN ^= s.an;
        s.aN = s.aN & ~s.ay;
        s.aN ^= s.bM;
        s.aN = s.U | s.aN;
        s.af = s.ac | s.af;
        s.af ^= s.bI;
        s.af = s.ay | s.af;
        s.af ^= s.bS;
        s.af = s.af & ~s.U;
        s.bS = s.M & ~s.ao;
        s.bS = s.ac | s.bS;
        s.bS ^= s.bO;
        s.t ^= s.bS;
        s.aW ^= s.t;
        // j absorbs the output of the M block, and aW, t, bS, bO, bI and bM are rebuilt from j, bE
        // and al. bI repeats bE & ~j, the same value as bS, and bM = (bE & j) ^ j reduces to j &
        // ~bE. With j=1100 and bE=1010, that gives bS=bI=0010 and bM=0100.
        s.j ^= s.aW;
        s.aW = s.j ^ s.bE;
        s.t = s.aW & ~s.al;
        s.bS = s.bE & ~s.j;
        s.bO = s.bS & s.al;
        s.bI = s.bE & ~s.j;
        s.bM = s.bE & s.j;
        s.bM ^= s.j;
        s.t ^= s.bM;
        s.t = s.aL & ~s.t;
        s.bD = s.M & ~s.bD;
        s.bD ^= s.bw;
        s.bD = s.bC | s.bD;
        s.bD ^= s.bQ;
        s.bD = s.ae & ~s.bD;
        s.bD ^= s.bU;
        // ad is the next selector. The F-derived values from the start of the method are combined
        // with ad here, then gated by V and aL, producing updates to aI, k and bu, and also to cF,
        // which is used later.
        s.ad ^= s.bD;
        s.bK = s.bK & s.ad;
        s.bK ^= s.bX;
        s.bK = s.V & ~s.bK;
        s.cx = s.ad | s.cx;
        s.cx = s.bX ^ s.cx;
        s.aH ^= s.cx;
        s.ag = s.ag & ~s.ad;
        s.ag ^= s.bR;
        s.ag = s.V & s.ag;
        s.cx = s.cy & s.ad;
        s.cx ^= s.ce;
        s.bK ^= s.cx;
        s.bK = s.aL & ~s.bK;
        s.bK ^= s.aH;
        // aI takes the first ad/V/aL result; it is later used as a mask in the y block.
        s.aI ^= s.bK;
        s.bK = s.ad & s.bR;
        s.bK ^= s.al;
        s.cF = s.ad & ~s.cF;
        s.cF ^= s.i;
        s.cF = s.V & ~s.cF;
        s.cC = s.cC & s.ad;
        s.cC ^= s.cA;
        s.cC = s.V & ~s.cC;
        s.cC ^= s.bK;
        s.bK = s.cB & s.ad;
        s.bK ^= s.cD;
        s.bK = s.V & s.bK;
        s.cD = s.ad | s.al;
        s.cD ^= s.aR;
        s.cA = s.ad & ~s.aR;
        s.cA ^= s.bZ;
        s.cA = s.V & s.cA;
        s.cA ^= s.cD;
        s.cE = s.cE & ~s.ad;
        s.cE ^= s.bR;
        s.cy = s.ad & ~s.cy;
        s.cy ^= s.al;
        s.cF ^= s.cy;
        s.cF = s.aL & ~s.cF;
        s.cF ^= s.cA;
        s.cF ^= s.ae;
        s.cw = s.ad & ~s.cw;
        s.cw ^= s.aR;
        s.ag ^= s.cw;
        s.s = s.s & s.ad;
        s.s ^= s.W;
        s.bK ^= s.s;
        s.bK = s.aL & ~s.bK;
        s.bK ^= s.cC;
        s.k ^= s.bK;
        s.cB = s.cB & s.ad;
        s.cB ^= s.cz;
        s.cB = s.V & ~s.cB;
        s.cB ^= s.cE;
        s.cB = s.aL & s.cB;
        s.cB ^= s.ag;
        // bu changes only here, after its earlier reads as a mask, so those reads saw the entry
        // value and every later read sees this one.
        s.bu ^= s.cB;
        s.aS = s.M & ~s.aS;
        s.aS ^= s.aq;
        s.aS = s.aS & ~s.bC;
        s.aq = s.M & ~s.E;
        s.aq ^= s.bJ;
        s.aq = s.aq & s.ac;
        s.aq ^= s.bB;
        s.bB = s.M & ~s.ci;
        s.bB ^= s.bv;
        s.ba ^= s.bB;
        s.ck ^= s.ba;
        s.af ^= s.ck;
        // bz is updated only after its single early use in a & ~bz. All of its later uses as a
        // mask on bn-derived terms see the new value.
        s.bz ^= s.af;
        s.bv = s.M & s.bv;
        s.bv ^= s.E;
        s.bv = s.ac | s.bv;
        s.bv ^= s.d;
        s.bv = s.bv & ~s.ay;
        s.bv ^= s.aq;
        s.aN ^= s.bv;
        s.br ^= s.aN;
        s.aN = s.br | s.H;
        s.bv = s.bY & ~s.br;
        s.ao = s.M & ~s.ao;
        s.ao ^= s.bx;
        s.by ^= s.ao;
        s.by = s.ay | s.by;
        s.by ^= s.bh;
        s.B ^= s.by;
        // aj starts another selector stage. The fields below are combinations of aj with h, L, F
        // and p, and they are consumed once D is known.
        s.aj ^= s.B;
        s.B = s.aj & ~s.h;
        s.by = s.aj & s.h;
        s.by ^= s.L;
        s.bh = s.aj & s.bH;
        s.ao = s.aj & s.h;
        s.ao ^= s.bL;
        s.bx = s.F & ~s.aj;
        s.aq = s.aj & ~s.p;
        s.d = s.aj & s.aA;
        s.d ^= s.bH;
        s.af = s.aj & ~s.h;
        s.af ^= s.bH;
        s.ck = s.aj & ~s.L;
        s.ck ^= s.bL;
        s.ba = s.aa ^ s.aj;
        // bB = aj | F, bJ = bB & ~F = aj & ~F, and cE = aj & F. For aj=1100 and F=1010, this gives
        // bB=1110, bJ=0100 and cE=1000, and then cz = F & ~cE = 0010.
        s.bB = s.aj | s.F;
        s.bJ = s.bB & ~s.F;
        s.cB = s.p | s.bB;
        s.ag = s.bB & ~s.p;
        s.cE = s.aj & s.F;
        s.cz = s.F & ~s.cE;
        s.bK = s.cz & ~s.p;
        s.cC = s.p | s.cz;
        s.s = s.bL ^ s.aj;
        s.W = s.aj & s.h;
        s.cw = s.aj ^ s.F;
        s.aR = s.aj & ~s.bH;
        s.aR ^= s.h;
        s.aa = s.aj & ~s.aa;
        s.aa ^= s.L;
        s.cA = s.aj & s.aA;
        s.cA ^= s.h;
        s.cy = s.aj & ~s.F;
        s.cy = s.cy & ~s.p;
        s.bR = s.aj & s.cj;
        s.bR ^= s.bH;
        s.cD = s.aj & s.h;
        s.cD ^= s.bH;
        // bH is rebuilt from M and E here, after its old value h & L has been consumed by the
        // aj-derived terms above. It feeds aS and then r, and r updates D.
        s.bH = s.M & ~s.E;
        s.bH ^= s.bj;
        s.aS ^= s.bH;
        s.r ^= s.aS;
        // D is the next selector. The h/L/aj values are masked by ~D, then by ~ab, then by T, and
        // the results update c, cd, e and w.
        s.D ^= s.r;
        s.r = s.D & ~s.h;
        s.r ^= s.by;
        s.cA = s.cA & ~s.D;
        s.cA ^= s.s;
        s.s = s.bh & ~s.D;
        s.s ^= s.L;
        s.s = s.s & ~s.ab;
        s.bR = s.bR & ~s.D;
        s.bR ^= s.W;
        s.bL = s.bL | s.D;
        s.bL ^= s.ao;
        s.bL = s.bL & ~s.ab;
        s.ao = s.cD & ~s.D;
        s.ao ^= s.aA;
        s.ao = s.ao & ~s.ab;
        s.aA = s.cj & ~s.D;
        s.aA ^= s.cD;
        s.aA = s.aA & ~s.ab;
        s.aA ^= s.bR;
        s.aA = s.T & ~s.aA;
        s.bR = s.D & ~s.h;
        s.bR ^= s.cj;
        s.cj = s.d & ~s.D;
        s.cj ^= s.aa;
        s.ao ^= s.cj;
        s.ao = s.T & ~s.ao;
        s.cj = s.v & ~s.D;
        s.aa = s.D | s.ba;
        s.aa = s.aa & ~s.ab;
        s.ck = s.ck | s.D;
        s.ck ^= s.af;
        s.ck = s.ab | s.ck;
        s.ck ^= s.r;
        s.aA ^= s.ck;
        s.c ^= s.aA;
        s.aA = s.D & s.B;
        s.aA = s.aA & ~s.ab;
        s.aA ^= s.bR;
        s.aA = s.T & ~s.aA;
        s.bR = s.aR & ~s.D;
        s.bR ^= s.by;
        s.aa ^= s.bR;
        s.ao ^= s.aa;
        s.cd ^= s.ao;
        s.bh = s.D & ~s.bh;
        s.bh ^= s.aR;
        s.s ^= s.bh;
        s.ba = s.D & ~s.ba;
        s.ba ^= s.by;
        s.bL ^= s.ba;
        s.bL = s.T & ~s.bL;
        s.bL ^= s.s;
        s.e ^= s.bL;
        s.B = s.D & s.B;
        s.B ^= s.d;
        s.B = s.ab | s.B;
        s.B ^= s.cA;
        s.aA ^= s.B;
        s.w ^= s.aA;
        // These are the two-input combinations of cF and w. d = (cF & ~w) | w is the same as aA =
        // cF | w, and s = w & ~(w & ~cF) equals ba = w & cF. With cF=1100 and w=1010: aA=d=1110,
        // B=0110, cA=0100, bL=0010 and s=ba=1000.
        s.aA = s.cF | s.w;
        s.B = s.cF ^ s.w;
        s.cA = s.cF & ~s.w;
        s.d = s.cA | s.w;
        s.bL = s.w & ~s.cF;
        s.s = s.w & ~s.bL;
        s.ba = s.w & s.cF;
        // at is combined with the a computed near the start of the method, not with the value a is
        // given further down, so this step must stay above that assignment.
        s.at = s.a ^ s.at;
        s.bk ^= s.at;
        s.bk = s.bn & ~s.bk;
        s.bk = s.aQ ^ s.bk;
        s.aY ^= s.bk;
        // S is updated from the bn-masked term. S, bC, bs, ae, K and be then act as masks to feed
        // aE, cg, aV, aX, au, ch, aR and ca.
        s.S ^= s.aY;
        s.aY = s.S & ~s.bC;
        // bk and aY end up equal here, both S & ~bC & ~bs, because they apply the same mask; aY
        // diverges once it is XORed with aQ.
        s.bk = s.aY & ~s.bs;
        s.aY = s.aY & ~s.bs;
        s.aQ = s.bC | s.S;
        s.at = s.bs | s.aQ;
        s.at ^= s.aQ;
        s.aE ^= s.at;
        s.aE = s.K | s.aE;
        s.at = s.aQ & ~s.bC;
        s.at = s.bs | s.at;
        s.aY ^= s.aQ;
        s.aY = s.ae & ~s.aY;
        s.aY ^= s.bC;
        s.cg ^= s.aY;
        s.cg = s.be | s.cg;
        s.aY = s.bC & ~s.S;
        s.aV ^= s.aY;
        s.aV = s.ae & s.aV;
        s.aE ^= s.aV;
        s.aE = s.aE & ~s.be;
        s.aV = s.aY & ~s.bs;
        s.aV = s.aV & ~s.ae;
        s.aV = s.K | s.aV;
        s.aY = s.aY & ~s.bs;
        s.aY ^= s.aQ;
        s.aX ^= s.aY;
        s.aX = s.K | s.aX;
        s.aY = s.S ^ s.bC;
        s.a = s.bs | s.aY;
        s.a ^= s.aQ;
        s.by = s.ae & ~s.a;
        s.bk ^= s.aY;
        s.bk = s.ae | s.bk;
        s.bh = s.S & s.bC;
        s.au ^= s.bh;
        s.au = s.K | s.au;
        s.aR = s.bh & ~s.bs;
        s.aR ^= s.aQ;
        s.aR = s.K | s.aR;
        s.ao = s.bs | s.bh;
        s.ao ^= s.bh;
        s.ch ^= s.ao;
        s.ch = s.K | s.ch;
        s.ao = s.bh & s.ae;
        s.aa = s.bs | s.bh;
        s.aa ^= s.aY;
        s.ao ^= s.aa;
        s.aV ^= s.ao;
        s.ao = s.bC & ~s.bh;
        s.aa = s.bs | s.ao;
        s.aa = s.ae & ~s.aa;
        s.bR = s.bs | s.ao;
        s.bR ^= s.aQ;
        s.aa ^= s.bR;
        s.aR ^= s.aa;
        s.aR = s.aR & ~s.be;
        s.at ^= s.ao;
        s.ca ^= s.at;
        s.au ^= s.ca;
        s.cg ^= s.au;
        // x absorbs the S-driven chain. The x-derived terms below are masked by h and N and
        // combined with the aj/F/p terms computed before D.
        s.x ^= s.cg;
        s.cg = s.bJ ^ s.x;
        s.au = s.p | s.cg;
        s.ca = s.cg & s.p;
        s.ca ^= s.cg;
        s.ca = s.h & ~s.ca;
        s.cg = s.x & ~s.cE;
        s.cg ^= s.bB;
        s.aq ^= s.cg;
        s.aq = s.h & ~s.aq;
        s.ao = s.x & s.cw;
        s.ao ^= s.bB;
        s.ao = s.p | s.ao;
        s.aa = s.x & ~s.bB;
        s.aa ^= s.bx;
        s.au ^= s.aa;
        s.au = s.h & ~s.au;
        s.aa = s.x & s.aj;
        s.ao ^= s.aa;
        s.au ^= s.ao;
        s.au = s.N & s.au;
        s.ao = s.x & ~s.cE;
        s.ao ^= s.bx;
        s.cy ^= s.ao;
        s.aq ^= s.cy;
        s.aq = s.N & s.aq;
        s.cy = s.x & s.aj;
        s.cy ^= s.F;
        s.bK ^= s.cy;
        s.bK = s.h & s.bK;
        s.cy = s.x & ~s.bB;
        s.cy ^= s.bJ;
        s.bK ^= s.cy;
        s.bK = s.N & ~s.bK;
        s.cw = s.x & ~s.cw;
        s.cw ^= s.cE;
        s.ag ^= s.cw;
        s.cw = s.x & s.bB;
        s.cw ^= s.cz;
        s.cC ^= s.cw;
        s.cC = s.h & s.cC;
        s.aF ^= s.cw;
        s.aD ^= s.aF;
        s.bK ^= s.aD;
        s.bK ^= s.bs;
        s.aD = s.x & s.aj;
        s.aD ^= s.aj;
        s.aD &= s.p;
        s.aD = s.h & ~s.aD;
        s.aD ^= s.ag;
        s.ag = s.x & ~s.bB;
        s.ag ^= s.bB;
        s.cB ^= s.ag;
        s.cB = s.h & s.cB;
        s.cB = s.N & ~s.cB;
        s.cB ^= s.aD;
        // G is updated. cB, aD and ag all start as the same value G & ~cd, while bB = (cd | G) ^ G
        // reduces to cd & ~G. With cd=1100 and G=1010, the first three are 0010 and bB is 0100.
        s.G ^= s.cB;
        s.cB = s.G & ~s.cd;
        s.aD = s.G & ~s.cd;
        s.ag = s.G & ~s.cd;
        s.bB = s.cd | s.G;
        s.bB ^= s.G;
        s.aF = s.cd | s.G;
        s.cw = s.x & ~s.aj;
        s.cw ^= s.bJ;
        s.bJ = s.cw ^ s.p;
        s.cC ^= s.bJ;
        s.aq ^= s.cC;
        // Y is updated and paired with e. cE = e & ~cz equals e & Y, and ao = e | cy equals e | Y,
        // the same as aq. cy, cE, cz, bJ and aq are read again in the final A block.
        s.Y ^= s.aq;
        s.aq = s.e | s.Y;
        s.cC = s.Y & s.e;
        s.bJ = s.Y ^ s.e;
        s.cz = s.e & ~s.Y;
        s.cE = s.e & ~s.cz;
        s.cy = s.Y & ~s.e;
        s.ao = s.e | s.cy;
        s.cw = s.p | s.cw;
        s.cw ^= s.cg;
        s.ca ^= s.cw;
        s.au ^= s.ca;
        // ac is updated only here, after serving as a mask throughout the M block, so those uses
        // saw its value on entry.
        s.ac ^= s.au;
        s.at = s.ae | s.at;
        s.at ^= s.a;
        s.at = s.at & ~s.K;
        s.bh = s.ae | s.bh;
        s.ch ^= s.bh;
        s.ch = s.be | s.ch;
        s.ch ^= s.aV;
        // bn becomes the selector for the next long block, where fields are masked by bn, ~l, cf,
        // P, bz and bi.
        s.bn ^= s.ch;
        s.ch = s.bn & ~s.bE;
        s.aV = s.ch & ~s.l;
        s.aV ^= s.bn;
        s.bh = s.cf | s.aV;
        s.bh ^= s.bn;
        s.bh = s.P | s.bh;
        s.ae = s.ch & ~s.cf;
        s.a = s.ch & ~s.cf;
        s.cc = s.bn & ~s.cc;
        s.cc ^= s.b;
        s.b = s.bz & s.cc;
        s.au = s.bn | s.ap;
        s.au = s.au & ~s.bz;
        s.au ^= s.cc;
        s.cc = s.bE & ~s.bn;
        s.ca = s.cc & ~s.l;
        s.cw = s.ca & ~s.cf;
        s.ca = s.cf | s.ca;
        s.bA = s.bn | s.bA;
        s.bA ^= s.am;
        s.b ^= s.bA;
        s.bA = s.bE | s.bn;
        s.cg = s.l | s.bA;
        s.bx = s.cf | s.bA;
        s.bx ^= s.bA;
        s.aa = s.bA & ~s.l;
        s.aa ^= s.bE;
        s.a = s.aa ^ s.a;
        s.a = s.P | s.a;
        s.aa = s.bA & ~s.l;
        s.bR = s.bA & ~s.l;
        s.aQ = s.bA & ~s.bn;
        s.ck = s.l | s.aQ;
        s.ck = s.ch ^ s.ck;
        s.r = s.bA & ~s.l;
        s.r = s.cf | s.r;
        s.cm = s.bn & s.cm;
        s.cm = s.bz & ~s.cm;
        s.af = s.bE & s.bn;
        s.cD = s.af & ~s.l;
        s.cD = s.bn ^ s.cD;
        s.W = s.cf | s.cD;
        s.cD = s.cD & s.cf;
        s.cD = s.bn ^ s.cD;
        s.cD = s.P | s.cD;
        s.aS = s.bn & ~s.af;
        s.bH = s.l | s.aS;
        s.bH = s.bA ^ s.bH;
        s.ca = s.bH ^ s.ca;
        s.bh ^= s.ca;
        s.bR ^= s.aS;
        s.av ^= s.bR;
        s.av = s.av & ~s.P;
        s.av ^= s.bx;
        s.av = s.bi & ~s.av;
        s.cw ^= s.af;
        s.bx = s.af & ~s.l;
        s.bx ^= s.cc;
        s.cc = s.l | s.bn;
        s.cc ^= s.bA;
        s.cc = s.cf & ~s.cc;
        s.cc ^= s.bn;
        s.cc = s.cc & ~s.P;
        s.g = s.g & ~s.bn;
        s.aw = s.bn & s.aw;
        s.aw = s.aU ^ s.aw;
        s.aw = s.bz & s.aw;
        s.aw ^= s.cu;
        s.aw = s.cf | s.aw;
        s.aw ^= s.b;
        // Q is updated a second time. The Q-masked terms near the start used the value from its
        // first update; the steps from here on use this one.
        s.Q ^= s.aw;
        s.aw = s.Q & ~s.cE;
        s.aw ^= s.Y;
        s.aw = s.bu | s.aw;
        s.b = s.Q & ~s.cy;
        s.cu = s.bE ^ s.bn;
        s.aU = s.cu & ~s.l;
        s.aU ^= s.af;
        s.W ^= s.aU;
        s.cD ^= s.W;
        s.cg ^= s.cu;
        s.r ^= s.cg;
        s.a ^= s.r;
        s.av ^= s.a;
        // o gates the cF/w combinations built earlier. Each result is o, or ~o, ANDed with one
        // combination and then XORed with another, producing new values of av, a, r, W, aU, af, d,
        // bA, bR, aS, ca, bH and ba.
        s.o ^= s.av;
        s.av = s.o & s.cF;
        s.av ^= s.cF;
        s.a = s.aA ^ s.o;
        s.r = s.o & s.cF;
        s.r ^= s.w;
        s.cg = s.o & s.bL;
        s.W = s.o & ~s.cF;
        s.W ^= s.cF;
        s.aU = s.o & s.w;
        s.aU ^= s.bL;
        s.af = s.o & s.cA;
        s.af ^= s.d;
        s.d = s.o & s.d;
        s.d ^= s.ba;
        s.bA = s.o & ~s.B;
        s.bA ^= s.bL;
        s.bR = s.o & ~s.cF;
        s.bR ^= s.w;
        s.aS = s.o & ~s.cF;
        s.aS ^= s.cA;
        s.ca = s.o & s.B;
        s.ca ^= s.B;
        s.bH = s.o & ~s.aA;
        s.bH ^= s.ba;
        s.ba = s.o & s.cF;
        s.ba ^= s.cA;
        s.cA = s.cu & ~s.l;
        s.cA = s.ch ^ s.cA;
        s.ae ^= s.cA;
        s.ae = s.ae & ~s.P;
        s.ae = s.bi & ~s.ae;
        s.cA = s.cf | s.cu;
        s.cA = s.aV ^ s.cA;
        s.cA = s.cA & ~s.P;
        s.cA = s.cw ^ s.cA;
        s.cA = s.bi & s.cA;
        s.cA ^= s.bh;
        // bb, and K below, receive the results of the cf/P/bi mixing.
        s.bb ^= s.cA;
        s.aa = s.cu ^ s.aa;
        s.aa = s.cf | s.aa;
        s.aa = s.ck ^ s.aa;
        s.cc = s.aa ^ s.cc;
        s.ae = s.cc ^ s.ae;
        s.K ^= s.ae;
        s.cq = s.cq & ~s.bn;
        s.aP = s.bn & s.aP;
        s.aP = s.bz & s.aP;
        s.bp = s.bn & ~s.bp;
        s.bp ^= s.cv;
        s.bp = s.bz & s.bp;
        s.bp ^= s.g;
        s.bp = s.cf | s.bp;
        s.cr = s.bn & s.cr;
        s.cr ^= s.aT;
        s.cr = s.bz & s.cr;
        s.cr ^= s.cq;
        s.cr = s.cf | s.cr;
        s.cr ^= s.au;
        // M is updated a second time, after the whole M-masked block above has already used its
        // earlier value.
        s.M ^= s.cr;
        s.cr = s.cf | s.bn;
        s.cr ^= s.bx;
        s.cr = s.P | s.cr;
        s.cs = s.bn & ~s.cs;
        s.cs ^= s.ai;
        s.ai = s.l | s.bn;
        s.ai = s.cf | s.ai;
        s.ai ^= s.aQ;
        s.cr ^= s.ai;
        s.cr = s.bi & ~s.cr;
        s.cr ^= s.cD;
        // ay is updated and combined with G and cd into a set of two- and three-input terms; for
        // example, bx = (ay ^ G) & ~cd and cv = ay & ~G.
        s.ay ^= s.cr;
        s.cr = s.G | s.ay;
        s.cD = s.cd | s.cr;
        s.cr = s.cd | s.cr;
        s.cr ^= s.ay;
        s.ai = s.ay ^ s.G;
        s.aQ = s.cd | s.ai;
        s.bx = s.ai & ~s.cd;
        s.au = s.ai ^ s.cd;
        s.cq = s.G & ~s.ay;
        s.aT = s.G & ~s.cq;
        s.aT = s.cd | s.aT;
        s.aT ^= s.cq;
        s.cB ^= s.cq;
        s.bx ^= s.cq;
        s.g = s.ay & s.G;
        s.g = s.g ^ s.cd;
        s.cv = s.ay & ~s.G;
        s.ae = s.G | s.cv;
        s.aQ = s.ae ^ s.aQ;
        s.ae = s.ae & ~s.cd;
        s.ae ^= s.ay;
        s.cc = s.cd | s.cv;
        s.cc = s.ai ^ s.cc;
        s.ai = s.cv & ~s.cd;
        s.ag ^= s.cv;
        s.cp = s.bn & ~s.cp;
        s.cp ^= s.bY;
        s.cp = s.bz & ~s.cp;
        s.cp ^= s.cs;
        s.bp ^= s.cp;
        // y is assigned only here. The terms below mask G/ay/cd combinations with y, and then with
        // aI.
        s.y ^= s.bp;
        s.cr = s.cr & ~s.y;
        s.cr ^= s.au;
        s.bp = s.bB & s.y;
        s.bp ^= s.aF;
        s.bp = s.aI & ~s.bp;
        s.ae = s.y | s.ae;
        s.aD = s.y & ~s.aD;
        s.aD ^= s.aQ;
        s.bB = s.bB & s.y;
        s.bB ^= s.cD;
        s.bp ^= s.bB;
        s.bB = s.cq & ~s.y;
        s.bB ^= s.cq;
        s.bB = s.aI & ~s.bB;
        s.bB ^= s.aD;
        s.cc = s.y & ~s.cc;
        s.cc ^= s.au;
        s.aF = s.y & ~s.aF;
        s.aF ^= s.bx;
        s.aF = s.aI & ~s.aF;
        s.aF ^= s.ae;
        s.cq = s.y & ~s.cq;
        s.cq ^= s.ay;
        s.cq = s.aI & ~s.cq;
        s.cq ^= s.cr;
        s.aT ^= s.y;
        s.cr = s.y & ~s.g;
        s.cr ^= s.ay;
        s.cr = s.cr & s.aI;
        s.cr ^= s.aT;
        s.g = s.y | s.g;
        s.g ^= s.au;
        s.g = s.aI & ~s.g;
        s.au = s.G | s.y;
        s.ag = s.ag & s.y;
        s.ag ^= s.cB;
        s.ag = s.aI & ~s.ag;
        s.ag ^= s.cc;
        s.cc = s.y & ~s.G;
        s.ai = s.ai & s.y;
        s.ai ^= s.G;
        s.g ^= s.ai;
        s.ai = s.y & ~s.G;
        s.ct = s.bn & s.ct;
        s.ct = s.bG ^ s.ct;
        s.aP ^= s.ct;
        s.aP = s.aP & ~s.cf;
        s.am = s.bn & ~s.am;
        s.am = s.cl ^ s.am;
        s.cm ^= s.am;
        s.aP ^= s.cm;
        s.aP ^= s.S;
        s.bs = s.S & ~s.bs;
        s.bs ^= s.aY;
        s.bk ^= s.bs;
        s.at ^= s.bk;
        s.aR ^= s.at;
        // bl is updated and paired with j, bE and al to build the terms that update E, O, m and A.
        s.bl ^= s.aR;
        s.aR = s.j & ~s.bl;
        s.at = s.bE & s.aR;
        s.bk = s.bl & s.j;
        s.aY = s.bE & s.bk;
        s.aY ^= s.aR;
        s.aY = s.al | s.aY;
        s.aR = s.j | s.bl;
        s.aR = s.bE & ~s.aR;
        s.aR = s.aR & s.al;
        s.aR ^= s.aW;
        s.aW = s.bl & ~s.j;
        s.S = s.bE & s.aW;
        s.S ^= s.aW;
        s.S = s.S & s.al;
        s.at ^= s.aW;
        s.cm = s.al | s.at;
        s.at = s.at & s.al;
        s.aW = s.j | s.aW;
        s.am = s.bE & s.aW;
        s.am ^= s.bk;
        s.at ^= s.am;
        s.aW ^= s.bE;
        s.aW = s.al & s.aW;
        s.aW ^= s.bM;
        s.aW = s.aL & ~s.aW;
        s.bM = s.bl & ~s.al;
        s.bM = s.bS ^ s.bM;
        s.bM = s.aL & ~s.bM;
        s.bM ^= s.at;
        s.bM = s.bM & ~s.bi;
        s.at = s.bl ^ s.j;
        s.bO ^= s.at;
        s.bO = s.aL & s.bO;
        s.bO ^= s.aR;
        s.aR = s.bE & ~s.at;
        s.aR = s.j ^ s.aR;
        s.bS = s.al | s.aR;
        s.aR = s.al | s.aR;
        s.am = s.bE & ~s.at;
        s.am = s.bl ^ s.am;
        s.aR ^= s.am;
        s.aR = s.aL & ~s.aR;
        s.aR ^= s.cm;
        s.aR = s.aR & ~s.bi;
        s.cm = s.bE & ~s.at;
        s.cm = s.al | s.cm;
        s.bk = s.bE & ~s.bl;
        s.bk ^= s.at;
        s.bk ^= s.al;
        s.bI ^= s.bl;
        s.aY ^= s.bI;
        s.t ^= s.aY;
        s.aR ^= s.t;
        // E changes only here; r, computed earlier from o, cF and w, is then masked by the new E.
        s.E ^= s.aR;
        s.r = s.r & ~s.E;
        s.aR = s.aL & s.bI;
        s.aR ^= s.bk;
        s.bM ^= s.aR;
        // O is updated and combined with y and G; the resulting fields are left in the state when
        // the method returns.
        s.O ^= s.bM;
        s.bM = s.O ^ s.y;
        s.aR = s.G | s.O;
        s.aR ^= s.bM;
        s.bk = s.O & ~s.y;
        s.t = s.bk & ~s.G;
        s.aY = s.bk & ~s.G;
        s.cl = s.y | s.bk;
        s.ct = s.cl & ~s.G;
        s.bG = s.cl & ~s.G;
        s.bG ^= s.y;
        s.ai ^= s.bk;
        s.cB = s.bk & ~s.G;
        s.cB ^= s.y;
        s.aT = s.O | s.y;
        s.au ^= s.aT;
        s.aT = s.O & ~s.G;
        s.ae = s.y & ~s.O;
        s.aY ^= s.ae;
        s.bx = s.y & ~s.ae;
        s.ct ^= s.bx;
        s.aD = s.G | s.bx;
        s.aD ^= s.ae;
        s.cD = s.ae & ~s.G;
        s.cD ^= s.cl;
        s.cl = s.ae ^ s.G;
        s.aQ = s.O & ~s.G;
        s.aQ ^= s.O;
        s.cp = s.O & s.y;
        s.cp &= ~s.G;
        s.cp ^= s.bx;
        s.bS ^= s.bI;
        s.bS = s.aL & s.bS;
        s.cm ^= s.bI;
        s.bS ^= s.cm;
        s.bS = s.bS | s.bi;
        s.bS ^= s.bO;
        s.m ^= s.bS;
        s.bS = s.bE & s.bl;
        s.bS ^= s.at;
        s.at = s.al & s.bS;
        s.at ^= s.bI;
        s.aW ^= s.at;
        s.bS = s.al & ~s.bS;
        s.bS ^= s.am;
        s.bS = s.aL & s.bS;
        s.bS ^= s.S;
        s.bS = s.bi | s.bS;
        s.bS ^= s.aW;
        // A is updated last among the selectors. The remaining steps combine A with e, Y, Q, the
        // e/Y combinations and bu.
        s.A ^= s.bS;
        s.bS = s.A & s.e;
        s.bS ^= s.e;
        s.bS = s.Q & ~s.bS;
        s.aW = s.A & s.cy;
        s.aW ^= s.e;
        s.S = s.Q & ~s.aW;
        s.aW = s.Q & ~s.aW;
        s.am = s.e ^ s.A;
        s.am = s.Q & ~s.am;
        s.at = s.A & s.bJ;
        s.at ^= s.bJ;
        s.bI = s.Q & ~s.A;
        s.bO = s.A & s.e;
        s.bO ^= s.cE;
        s.bO = s.Q & ~s.bO;
        s.cm = s.A & ~s.cy;
        s.cm ^= s.cz;
        s.bI ^= s.cm;
        s.bS ^= s.cm;
        s.bS = s.bS & ~s.bu;
        s.cm = s.A & ~s.e;
        s.cm ^= s.cz;
        s.cm = s.Q & s.cm;
        s.bx = s.A & s.cz;
        s.bx ^= s.cz;
        s.cs = s.A & ~s.cz;
        s.cs ^= s.Y;
        s.am ^= s.cs;
        s.am = s.am & ~s.bu;
        s.aq = s.A & ~s.aq;
        s.aq = s.aq & ~s.Q;
        s.aq = s.bu | s.aq;
        s.aq = s.bI ^ s.aq;
        s.bI = s.A & s.Y;
        s.bI ^= s.cE;
        s.bI = s.Q & ~s.bI;
        s.cs = s.A & s.e;
        s.cs = s.Q & ~s.cs;
        s.cs = s.at ^ s.cs;
        s.cs = s.cs & ~s.bu;
        s.cv = s.A & ~s.cz;
        s.cv = s.e ^ s.cv;
        s.b = s.cv ^ s.b;
        // aw, set earlier from Q, cE, Y and bu, receives the final term, which ends the round.
        s.aw ^= s.b;
    }
}
