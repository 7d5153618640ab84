/*
 * Holds fixed integer data and no behaviour: 493 int constants, attr1 to attr493, whose values lie
 * between 0 and 66, and 135 int arrays, styleable1 to styleable135, filled with hexadecimal
 * literals. With no methods, the only run-time rules come from Java itself. The int constants are
 * compile-time constants copied into each class that names them, while the arrays are built once
 * when this class is initialized and are then shared by every reader. Many int constants share a
 * value, and many hexadecimal values recur in several arrays at different positions, so neither a
 * name nor a value identifies one position across arrays.
 */
package app.resources;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed, but the compiler still
 * supplies a public no-argument constructor. An instance would carry no data of its own because
 * every field is static, so all reads go through the class name.
 */
public final class ResourceIds {
    /**
     * Each attr field is a static final int with a literal initializer, which makes it a
     * compile-time constant: the compiler copies the value, here 0, into each class that refers to
     * ResourceIds.attr1. Changing a value therefore has no effect on those classes until they are
     * recompiled, and reading one of these fields does not initialize this class or build the
     * arrays below.
     */
    public static final int attr1 = 0;
    /**
     * Values do not follow the order of the names: attr2 holds 2 while attr3, declared after it,
     * holds 1. Code must not assume that a higher-numbered name carries a higher value.
     */
    public static final int attr2 = 2;
    public static final int attr3 = 1;
    public static final int attr4 = 3;
    public static final int attr5 = 4;
    public static final int attr6 = 6;
    public static final int attr7 = 5;
    public static final int attr8 = 7;
    /**
     * attr9 repeats the value 2 already held by attr2, and the values that follow restart at small
     * numbers. Two constants with equal values cannot both be case labels in one switch, since
     * Java rejects duplicate case constants, and an equality test cannot tell them apart at run
     * time.
     */
    public static final int attr9 = 2;
    /**
     * attr10 and attr12 both hold 0, the same value as attr1, so any of the three names yields
     * identical compiled code wherever it is used.
     */
    public static final int attr10 = 0;
    public static final int attr11 = 1;
    public static final int attr12 = 0;
    /**
     * attr13 jumps to 11 between runs of single digits. The ten names after it, attr14 to attr23,
     * cover every value from 1 to 10 exactly once but in mixed order; for example, attr20 is 8 and
     * attr21 is 7.
     */
    public static final int attr13 = 11;
    public static final int attr14 = 4;
    public static final int attr15 = 1;
    public static final int attr16 = 2;
    public static final int attr17 = 3;
    public static final int attr18 = 5;
    public static final int attr19 = 6;
    public static final int attr20 = 8;
    public static final int attr21 = 7;
    public static final int attr22 = 9;
    public static final int attr23 = 10;
    public static final int attr24 = 3;
    public static final int attr25 = 1;
    public static final int attr26 = 2;
    public static final int attr27 = 4;
    public static final int attr28 = 6;
    public static final int attr29 = 7;
    public static final int attr30 = 8;
    public static final int attr31 = 0;
    public static final int attr32 = 1;
    public static final int attr33 = 2;
    public static final int attr34 = 3;
    public static final int attr35 = 4;
    public static final int attr36 = 5;
    public static final int attr37 = 7;
    public static final int attr38 = 6;
    public static final int attr39 = 8;
    public static final int attr40 = 9;
    /**
     * attr41 and attr42 hold 21 and 24, and then attr43 drops back to 0. This shows again that a
     * value is not bounded by the values of neighbouring names.
     */
    public static final int attr41 = 21;
    public static final int attr42 = 24;
    public static final int attr43 = 0;
    public static final int attr44 = 16;
    public static final int attr45 = 13;
    public static final int attr46 = 14;
    public static final int attr47 = 15;
    public static final int attr48 = 18;
    public static final int attr49 = 17;
    public static final int attr50 = 19;
    public static final int attr51 = 20;
    public static final int attr52 = 3;
    public static final int attr53 = 7;
    public static final int attr54 = 4;
    public static final int attr55 = 1;
    public static final int attr56 = 5;
    public static final int attr57 = 9;
    public static final int attr58 = 8;
    public static final int attr59 = 10;
    public static final int attr60 = 11;
    public static final int attr61 = 13;
    public static final int attr62 = 12;
    public static final int attr63 = 14;
    public static final int attr64 = 18;
    public static final int attr65 = 15;
    public static final int attr66 = 16;
    public static final int attr67 = 17;
    public static final int attr68 = 3;
    public static final int attr69 = 19;
    public static final int attr70 = 20;
    public static final int attr71 = 21;
    public static final int attr72 = 2;
    public static final int attr73 = 22;
    public static final int attr74 = 23;
    /**
     * From attr75 the values climb into the 25 to 41 range in no sorted order: attr75 is 41,
     * attr76 is 33 and attr78 is 25.
     */
    public static final int attr75 = 41;
    public static final int attr76 = 33;
    public static final int attr77 = 31;
    public static final int attr78 = 25;
    public static final int attr79 = 32;
    public static final int attr80 = 29;
    public static final int attr81 = 36;
    public static final int attr82 = 34;
    public static final int attr83 = 27;
    public static final int attr84 = 37;
    public static final int attr85 = 39;
    public static final int attr86 = 40;
    /**
     * attr87 holds 6, while its neighbours attr86 and attr88 hold 40 and 35. Values within a run
     * of names are therefore not confined to one range.
     */
    public static final int attr87 = 6;
    public static final int attr88 = 35;
    /**
     * attr89 and attr90 restart at 1 and 2 directly after the run in the 30s, so sorting these
     * names by value would interleave them with earlier names.
     */
    public static final int attr89 = 1;
    public static final int attr90 = 2;
    public static final int attr91 = 12;
    public static final int attr92 = 3;
    public static final int attr93 = 4;
    public static final int attr94 = 0;
    public static final int attr95 = 30;
    public static final int attr96 = 5;
    public static final int attr97 = 6;
    public static final int attr98 = 26;
    public static final int attr99 = 1;
    public static final int attr100 = 2;
    public static final int attr101 = 28;
    public static final int attr102 = 0;
    public static final int attr103 = 1;
    public static final int attr104 = 0;
    public static final int attr105 = 1;
    public static final int attr106 = 2;
    public static final int attr107 = 1;
    public static final int attr108 = 0;
    public static final int attr109 = 2;
    public static final int attr110 = 3;
    public static final int attr111 = 5;
    public static final int attr112 = 4;
    public static final int attr113 = 6;
    public static final int attr114 = 7;
    public static final int attr115 = 5;
    public static final int attr116 = 8;
    public static final int attr117 = 13;
    public static final int attr118 = 10;
    public static final int attr119 = 9;
    public static final int attr120 = 11;
    public static final int attr121 = 12;
    public static final int attr122 = 15;
    public static final int attr123 = 14;
    public static final int attr124 = 16;
    public static final int attr125 = 18;
    public static final int attr126 = 17;
    public static final int attr127 = 19;
    public static final int attr128 = 20;
    /**
     * attr129 and attr130 restart at 0 and 1, and then attr131 jumps to 22 with no intermediate
     * values in between.
     */
    public static final int attr129 = 0;
    public static final int attr130 = 1;
    public static final int attr131 = 22;
    public static final int attr132 = 0;
    public static final int attr133 = 2;
    public static final int attr134 = 3;
    public static final int attr135 = 4;
    public static final int attr136 = 0;
    public static final int attr137 = 1;
    public static final int attr138 = 1;
    public static final int attr139 = 2;
    public static final int attr140 = 3;
    public static final int attr141 = 9;
    public static final int attr142 = 6;
    public static final int attr143 = 4;
    public static final int attr144 = 7;
    public static final int attr145 = 8;
    public static final int attr146 = 10;
    public static final int attr147 = 11;
    public static final int attr148 = 12;
    public static final int attr149 = 16;
    public static final int attr150 = 15;
    public static final int attr151 = 0;
    public static final int attr152 = 1;
    public static final int attr153 = 0;
    public static final int attr154 = 2;
    public static final int attr155 = 1;
    public static final int attr156 = 5;
    public static final int attr157 = 3;
    /**
     * Three consecutive names, attr158, attr159 and attr160, all hold 0. Any comparison against
     * one of them gives the same result as a comparison against the others.
     */
    public static final int attr158 = 0;
    public static final int attr159 = 0;
    public static final int attr160 = 0;
    public static final int attr161 = 2;
    public static final int attr162 = 1;
    public static final int attr163 = 3;
    public static final int attr164 = 0;
    public static final int attr165 = 1;
    public static final int attr166 = 3;
    public static final int attr167 = 1;
    public static final int attr168 = 0;
    public static final int attr169 = 2;
    public static final int attr170 = 5;
    public static final int attr171 = 4;
    public static final int attr172 = 6;
    public static final int attr173 = 7;
    public static final int attr174 = 9;
    public static final int attr175 = 8;
    /**
     * attr176 holds 1 and attr178 holds 1 as well, although the names between and around them lie
     * between 8 and 12.
     */
    public static final int attr176 = 1;
    public static final int attr177 = 10;
    public static final int attr178 = 1;
    public static final int attr179 = 12;
    public static final int attr180 = 11;
    public static final int attr181 = 13;
    public static final int attr182 = 14;
    public static final int attr183 = 16;
    public static final int attr184 = 15;
    public static final int attr185 = 19;
    public static final int attr186 = 20;
    public static final int attr187 = 0;
    public static final int attr188 = 1;
    public static final int attr189 = 2;
    public static final int attr190 = 1;
    public static final int attr191 = 4;
    public static final int attr192 = 2;
    public static final int attr193 = 1;
    public static final int attr194 = 2;
    public static final int attr195 = 6;
    public static final int attr196 = 7;
    public static final int attr197 = 9;
    public static final int attr198 = 8;
    public static final int attr199 = 0;
    public static final int attr200 = 3;
    public static final int attr201 = 2;
    public static final int attr202 = 4;
    public static final int attr203 = 6;
    public static final int attr204 = 5;
    public static final int attr205 = 7;
    public static final int attr206 = 8;
    public static final int attr207 = 9;
    public static final int attr208 = 0;
    public static final int attr209 = 1;
    public static final int attr210 = 5;
    public static final int attr211 = 2;
    public static final int attr212 = 3;
    public static final int attr213 = 4;
    public static final int attr214 = 7;
    public static final int attr215 = 6;
    public static final int attr216 = 11;
    public static final int attr217 = 12;
    public static final int attr218 = 0;
    public static final int attr219 = 1;
    public static final int attr220 = 4;
    public static final int attr221 = 0;
    public static final int attr222 = 1;
    public static final int attr223 = 2;
    public static final int attr224 = 3;
    public static final int attr225 = 2;
    public static final int attr226 = 0;
    public static final int attr227 = 1;
    public static final int attr228 = 5;
    public static final int attr229 = 0;
    public static final int attr230 = 1;
    public static final int attr231 = 3;
    public static final int attr232 = 2;
    public static final int attr233 = 0;
    public static final int attr234 = 1;
    public static final int attr235 = 2;
    public static final int attr236 = 0;
    public static final int attr237 = 1;
    public static final int attr238 = 0;
    public static final int attr239 = 0;
    public static final int attr240 = 2;
    public static final int attr241 = 1;
    public static final int attr242 = 4;
    public static final int attr243 = 3;
    public static final int attr244 = 1;
    public static final int attr245 = 0;
    public static final int attr246 = 3;
    public static final int attr247 = 2;
    public static final int attr248 = 4;
    public static final int attr249 = 0;
    public static final int attr250 = 1;
    public static final int attr251 = 2;
    public static final int attr252 = 0;
    public static final int attr253 = 4;
    public static final int attr254 = 3;
    public static final int attr255 = 5;
    public static final int attr256 = 6;
    public static final int attr257 = 7;
    public static final int attr258 = 8;
    public static final int attr259 = 9;
    public static final int attr260 = 11;
    public static final int attr261 = 10;
    public static final int attr262 = 12;
    public static final int attr263 = 13;
    public static final int attr264 = 18;
    public static final int attr265 = 6;
    public static final int attr266 = 3;
    public static final int attr267 = 0;
    public static final int attr268 = 1;
    public static final int attr269 = 2;
    public static final int attr270 = 4;
    public static final int attr271 = 0;
    public static final int attr272 = 3;
    public static final int attr273 = 2;
    public static final int attr274 = 5;
    public static final int attr275 = 10;
    public static final int attr276 = 7;
    public static final int attr277 = 9;
    public static final int attr278 = 11;
    public static final int attr279 = 12;
    public static final int attr280 = 13;
    public static final int attr281 = 15;
    public static final int attr282 = 16;
    public static final int attr283 = 20;
    public static final int attr284 = 17;
    public static final int attr285 = 18;
    public static final int attr286 = 19;
    public static final int attr287 = 21;
    /**
     * attr288 holds 11 inside a run whose neighbours lie between 17 and 27.
     */
    public static final int attr288 = 11;
    public static final int attr289 = 22;
    public static final int attr290 = 25;
    public static final int attr291 = 27;
    public static final int attr292 = 26;
    public static final int attr293 = 30;
    public static final int attr294 = 31;
    public static final int attr295 = 33;
    public static final int attr296 = 34;
    /**
     * From attr297 to attr302, five of the six names hold 0 and only attr299 holds 1.
     */
    public static final int attr297 = 0;
    public static final int attr298 = 0;
    public static final int attr299 = 1;
    public static final int attr300 = 0;
    public static final int attr301 = 0;
    public static final int attr302 = 0;
    public static final int attr303 = 1;
    public static final int attr304 = 6;
    public static final int attr305 = 3;
    public static final int attr306 = 2;
    public static final int attr307 = 4;
    public static final int attr308 = 5;
    public static final int attr309 = 7;
    public static final int attr310 = 8;
    public static final int attr311 = 9;
    public static final int attr312 = 0;
    public static final int attr313 = 2;
    public static final int attr314 = 3;
    public static final int attr315 = 6;
    public static final int attr316 = 9;
    public static final int attr317 = 10;
    public static final int attr318 = 2;
    public static final int attr319 = 0;
    public static final int attr320 = 4;
    public static final int attr321 = 7;
    public static final int attr322 = 5;
    public static final int attr323 = 8;
    public static final int attr324 = 9;
    public static final int attr325 = 11;
    public static final int attr326 = 10;
    public static final int attr327 = 3;
    public static final int attr328 = 4;
    public static final int attr329 = 24;
    public static final int attr330 = 12;
    public static final int attr331 = 13;
    public static final int attr332 = 15;
    public static final int attr333 = 14;
    public static final int attr334 = 16;
    public static final int attr335 = 17;
    public static final int attr336 = 3;
    public static final int attr337 = 5;
    public static final int attr338 = 19;
    public static final int attr339 = 20;
    public static final int attr340 = 9;
    public static final int attr341 = 1;
    public static final int attr342 = 4;
    public static final int attr343 = 2;
    public static final int attr344 = 0;
    public static final int attr345 = 6;
    public static final int attr346 = 7;
    public static final int attr347 = 0;
    public static final int attr348 = 0;
    public static final int attr349 = 1;
    public static final int attr350 = 0;
    public static final int attr351 = 1;
    public static final int attr352 = 2;
    public static final int attr353 = 6;
    public static final int attr354 = 4;
    public static final int attr355 = 5;
    public static final int attr356 = 8;
    public static final int attr357 = 7;
    public static final int attr358 = 9;
    public static final int attr359 = 10;
    public static final int attr360 = 7;
    public static final int attr361 = 11;
    public static final int attr362 = 12;
    public static final int attr363 = 13;
    public static final int attr364 = 18;
    public static final int attr365 = 16;
    public static final int attr366 = 15;
    public static final int attr367 = 17;
    public static final int attr368 = 20;
    public static final int attr369 = 19;
    public static final int attr370 = 21;
    public static final int attr371 = 22;
    public static final int attr372 = 23;
    public static final int attr373 = 14;
    public static final int attr374 = 24;
    public static final int attr375 = 2;
    public static final int attr376 = 25;
    public static final int attr377 = 0;
    public static final int attr378 = 1;
    public static final int attr379 = 4;
    public static final int attr380 = 3;
    public static final int attr381 = 5;
    public static final int attr382 = 7;
    public static final int attr383 = 6;
    public static final int attr384 = 8;
    public static final int attr385 = 9;
    public static final int attr386 = 12;
    public static final int attr387 = 10;
    public static final int attr388 = 14;
    public static final int attr389 = 0;
    public static final int attr390 = 0;
    public static final int attr391 = 1;
    public static final int attr392 = 2;
    public static final int attr393 = 4;
    public static final int attr394 = 3;
    public static final int attr395 = 5;
    public static final int attr396 = 6;
    public static final int attr397 = 11;
    public static final int attr398 = 8;
    public static final int attr399 = 7;
    public static final int attr400 = 9;
    public static final int attr401 = 10;
    public static final int attr402 = 12;
    public static final int attr403 = 13;
    public static final int attr404 = 15;
    public static final int attr405 = 14;
    public static final int attr406 = 19;
    public static final int attr407 = 16;
    public static final int attr408 = 17;
    public static final int attr409 = 18;
    public static final int attr410 = 20;
    public static final int attr411 = 21;
    public static final int attr412 = 22;
    public static final int attr413 = 24;
    public static final int attr414 = 23;
    public static final int attr415 = 2;
    /**
     * attr416 holds 59, well above its neighbours, which lie between 23 and 34. Used as a
     * position, it is in range only for an array with at least 60 entries.
     */
    public static final int attr416 = 59;
    public static final int attr417 = 29;
    public static final int attr418 = 26;
    public static final int attr419 = 25;
    public static final int attr420 = 27;
    public static final int attr421 = 28;
    public static final int attr422 = 34;
    public static final int attr423 = 32;
    public static final int attr424 = 31;
    public static final int attr425 = 33;
    public static final int attr426 = 36;
    public static final int attr427 = 35;
    public static final int attr428 = 40;
    public static final int attr429 = 43;
    public static final int attr430 = 45;
    public static final int attr431 = 44;
    public static final int attr432 = 46;
    public static final int attr433 = 48;
    public static final int attr434 = 49;
    public static final int attr435 = 50;
    public static final int attr436 = 51;
    public static final int attr437 = 53;
    public static final int attr438 = 52;
    public static final int attr439 = 47;
    public static final int attr440 = 8;
    public static final int attr441 = 54;
    public static final int attr442 = 55;
    public static final int attr443 = 56;
    public static final int attr444 = 2;
    public static final int attr445 = 62;
    public static final int attr446 = 61;
    public static final int attr447 = 8;
    public static final int attr448 = 64;
    /**
     * attr449 holds 66, the largest value of any int constant here. Used as a position, it fits
     * only an array with at least 67 entries. Among these arrays that means styleable18,
     * styleable35, styleable36, styleable38, styleable63 and styleable125; indexing any shorter
     * array with it throws ArrayIndexOutOfBoundsException.
     */
    public static final int attr449 = 66;
    public static final int attr450 = 0;
    public static final int attr451 = 0;
    public static final int attr452 = 1;
    public static final int attr453 = 0;
    public static final int attr454 = 3;
    public static final int attr455 = 2;
    public static final int attr456 = 4;
    public static final int attr457 = 5;
    public static final int attr458 = 7;
    public static final int attr459 = 6;
    public static final int attr460 = 1;
    public static final int attr461 = 10;
    public static final int attr462 = 3;
    public static final int attr463 = 1;
    /**
     * attr464 holds 60 and attr466 holds 63, in the same high range as attr416 and attr449, while
     * most names nearby hold values below 25.
     */
    public static final int attr464 = 60;
    public static final int attr465 = 4;
    public static final int attr466 = 63;
    public static final int attr467 = 23;
    public static final int attr468 = 14;
    public static final int attr469 = 2;
    public static final int attr470 = 0;
    public static final int attr471 = 39;
    public static final int attr472 = 1;
    public static final int attr473 = 41;
    public static final int attr474 = 42;
    public static final int attr475 = 37;
    public static final int attr476 = 32;
    public static final int attr477 = 30;
    public static final int attr478 = 1;
    public static final int attr479 = 4;
    public static final int attr480 = 65;
    public static final int attr481 = 38;
    public static final int attr482 = 5;
    public static final int attr483 = 6;
    public static final int attr484 = 4;
    public static final int attr485 = 1;
    public static final int attr486 = 3;
    public static final int attr487 = 5;
    public static final int attr488 = 10;
    public static final int attr489 = 21;
    public static final int attr490 = 0;
    public static final int attr491 = 6;
    public static final int attr492 = 11;
    /**
     * attr493 ends the int constants with the value 5, which is also held by several earlier names
     * such as attr111 and attr482.
     */
    public static final int attr493 = 5;
    /**
     * Unlike the int constants, an array field is not a compile-time constant. The array is
     * allocated and filled once during class initialization, and every reader shares that one
     * object. final binds only the reference, so a write to an element is seen by every class that
     * reads the array. The 29 entries here ascend, so positions 0 to 28 are valid. Inserting a
     * value shifts every later entry by one position; 0x7f04018e, for example, would move from
     * position 12 to 13.
     */
    public static final int[] styleable1 = {
            0x7f04004b,
            0x7f040052,
            0x7f040053,
            0x7f040117,
            0x7f040118,
            0x7f040119,
            0x7f04011a,
            0x7f04011b,
            0x7f04011c,
            0x7f040143,
            0x7f040169,
            0x7f04016a,
            0x7f04018e,
            0x7f040236,
            0x7f04023d,
            0x7f040246,
            0x7f040247,
            0x7f04024c,
            0x7f04025e,
            0x7f040278,
            0x7f0402f2,
            0x7f040352,
            0x7f0403b2,
            0x7f0403c3,
            0x7f0403c4,
            0x7f040456,
            0x7f04045a,
            0x7f0404d8,
            0x7f0404e5
    };
    /**
     * With a single entry, only position 0 is valid. The same value 0x010100b3 also opens
     * styleable40, styleable65 and styleable96, so it sits at position 0 in each of them.
     */
    public static final int[] styleable2 = {
            0x010100b3
    };
    /**
     * Its only value, 0x0101013f, also appears at position 0 of styleable25, at position 3 of
     * styleable125 and at position 11 of styleable35. This shows how one value occupies a
     * different position in each array that holds it.
     */
    public static final int[] styleable3 = {
            0x0101013f
    };
    /**
     * Has no entries at all: its length is 0, a loop over it runs zero times, and reading any
     * position, even 0, throws ArrayIndexOutOfBoundsException. Code that indexes these arrays
     * therefore needs a length check before it can handle this one.
     */
    public static final int[] styleable4 = {

    };
    /**
     * Six entries that share values with styleable1 at other positions: 0x7f040236 is position 3
     * here but position 13 there, and 0x7f0404e5 is position 5 here but position 28 there. A
     * position taken from one array must not be applied to another.
     */
    public static final int[] styleable5 = {
            0x7f04004b,
            0x7f040052,
            0x7f0400d8,
            0x7f040236,
            0x7f04045a,
            0x7f0404e5
    };
    /**
     * Two entries, so only positions 0 and 1 are valid.
     */
    public static final int[] styleable6 = {
            0x7f0401a9,
            0x7f040266
    };
    /**
     * Eight entries, positions 0 to 7. The single 0x0101 value comes first, and the 0x7f04 values
     * follow in ascending order.
     */
    public static final int[] styleable7 = {
            0x010100f2,
            0x7f040094,
            0x7f040095,
            0x7f0402e7,
            0x7f0402e8,
            0x7f04034e,
            0x7f04041e,
            0x7f04042d
    };
    /**
     * Holds the same six values in the same order as styleable116, yet the two are separate array
     * objects. == between them is false while java.util.Arrays.equals is true, and a write to an
     * element of one leaves the other unchanged.
     */
    public static final int[] styleable8 = {
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d
    };
    /**
     * Two entries. Its second value, 0x01010199, is also the first entry of styleable10 and the
     * only entry of styleable117, so it is position 1 here but position 0 in both of those.
     */
    public static final int[] styleable9 = {
            0x010100d0,
            0x01010199
    };
    /**
     * Four entries. The last three are consecutive values, 0x01010449 to 0x0101044b, at positions
     * 1 to 3.
     */
    public static final int[] styleable10 = {
            0x01010199,
            0x01010449,
            0x0101044a,
            0x0101044b
    };
    /**
     * Eight entries. 0x7f04018e sits at position 3, directly after the three 0x0101 values.
     */
    public static final int[] styleable11 = {
            0x010100d4,
            0x0101048f,
            0x01010540,
            0x7f04018e,
            0x7f0401aa,
            0x7f0402dd,
            0x7f0402de,
            0x7f04044c
    };
    /**
     * Four entries with a gap: 0x7f040448 is absent between 0x7f040447 and 0x7f040449. Positions 2
     * and 3 therefore hold 0x7f040449 and 0x7f04044a rather than the values that a contiguous run
     * would give. The skipped value appears at position 10 of styleable75.
     */
    public static final int[] styleable12 = {
            0x7f040446,
            0x7f040447,
            0x7f040449,
            0x7f04044a
    };
    /**
     * Three consecutive values, so position i holds 0x7f0402d6 plus i; for example, position 2
     * holds 0x7f0402d8.
     */
    public static final int[] styleable13 = {
            0x7f0402d6,
            0x7f0402d7,
            0x7f0402d8
    };
    /**
     * Four entries, with one 0x0101 value followed by three 0x7f04 values.
     */
    public static final int[] styleable14 = {
            0x01010119,
            0x7f04043d,
            0x7f0404d6,
            0x7f0404d7
    };
    /**
     * Four entries; the last three, 0x7f0404d0 to 0x7f0404d2, are consecutive.
     */
    public static final int[] styleable15 = {
            0x01010142,
            0x7f0404d0,
            0x7f0404d1,
            0x7f0404d2
    };
    /**
     * Seven entries, all in the 0x0101 range. Its first value, 0x01010034, also opens styleable17,
     * styleable81, styleable126 and styleable128.
     */
    public static final int[] styleable16 = {
            0x01010034,
            0x0101016d,
            0x0101016e,
            0x0101016f,
            0x01010170,
            0x01010392,
            0x01010393
    };
    /**
     * Twenty-two entries, positions 0 to 21. Its last values, 0x7f04048b and 0x7f0404bc, sit at
     * positions 20 and 21 here but at positions 14 and 15 of styleable123. Likewise, 0x7f0401ec
     * and 0x7f0401f5 are positions 16 and 17 here but 12 and 13 there.
     */
    public static final int[] styleable17 = {
            0x01010034,
            0x7f040044,
            0x7f040045,
            0x7f040046,
            0x7f040047,
            0x7f040048,
            0x7f040179,
            0x7f04017a,
            0x7f04017b,
            0x7f04017c,
            0x7f04017e,
            0x7f04017f,
            0x7f040180,
            0x7f040181,
            0x7f040192,
            0x7f0401c9,
            0x7f0401ec,
            0x7f0401f5,
            0x7f040295,
            0x7f0402e0,
            0x7f04048b,
            0x7f0404bc
    };
    /**
     * With 127 entries, positions 0 to 126, this is the longest array here, so even attr449's
     * value of 66 is in range for it. Its run from 0x7f040003 skips 0x7f040010, which instead
     * appears at position 13 of styleable85.
     */
    public static final int[] styleable18 = {
            0x01010057,
            0x010100ae,
            0x7f040003,
            0x7f040004,
            0x7f040005,
            0x7f040006,
            0x7f040007,
            0x7f040008,
            0x7f040009,
            0x7f04000a,
            0x7f04000b,
            0x7f04000c,
            0x7f04000d,
            0x7f04000e,
            0x7f04000f,
            0x7f040011,
            0x7f040012,
            0x7f040013,
            0x7f040014,
            0x7f040015,
            0x7f040016,
            0x7f040017,
            0x7f040018,
            0x7f040019,
            0x7f04001a,
            0x7f04001b,
            0x7f04001c,
            0x7f04001d,
            0x7f04001e,
            0x7f04001f,
            0x7f040020,
            0x7f040021,
            0x7f040022,
            0x7f040023,
            0x7f040028,
            0x7f04002c,
            0x7f04002d,
            0x7f04002e,
            0x7f04002f,
            0x7f040043,
            0x7f04006f,
            0x7f04008d,
            0x7f04008e,
            0x7f04008f,
            0x7f040090,
            0x7f040091,
            0x7f040096,
            0x7f040097,
            0x7f0400ab,
            0x7f0400b5,
            0x7f0400e6,
            0x7f0400e7,
            0x7f0400e8,
            0x7f0400ea,
            0x7f0400eb,
            0x7f0400ec,
            0x7f0400ed,
            0x7f0400fe,
            0x7f040100,
            0x7f04010a,
            0x7f040126,
            0x7f040160,
            0x7f040165,
            0x7f040166,
            0x7f04016c,
            0x7f040171,
            0x7f040185,
            0x7f040186,
            0x7f04018a,
            0x7f04018b,
            0x7f04018d,
            0x7f040246,
            0x7f040256,
            0x7f0402e3,
            0x7f0402e4,
            0x7f0402e5,
            0x7f0402e6,
            0x7f0402e9,
            0x7f0402ea,
            0x7f0402eb,
            0x7f0402ec,
            0x7f0402ed,
            0x7f0402ee,
            0x7f0402ef,
            0x7f0402f0,
            0x7f0402f1,
            0x7f04037b,
            0x7f04037c,
            0x7f04037d,
            0x7f0403b1,
            0x7f0403b3,
            0x7f0403c8,
            0x7f0403ca,
            0x7f0403cb,
            0x7f0403cc,
            0x7f040403,
            0x7f040407,
            0x7f040409,
            0x7f04040a,
            0x7f04043a,
            0x7f04043b,
            0x7f040467,
            0x7f0404a2,
            0x7f0404a4,
            0x7f0404a5,
            0x7f0404a6,
            0x7f0404a8,
            0x7f0404a9,
            0x7f0404aa,
            0x7f0404ab,
            0x7f0404b1,
            0x7f0404b2,
            0x7f0404e7,
            0x7f0404e8,
            0x7f0404ea,
            0x7f0404eb,
            0x7f040511,
            0x7f04051b,
            0x7f04051c,
            0x7f04051d,
            0x7f04051e,
            0x7f04051f,
            0x7f040520,
            0x7f040521,
            0x7f040522,
            0x7f040523,
            0x7f040524
    };
    /**
     * Twelve entries, positions 0 to 11, all in the 0x7f04 range.
     */
    public static final int[] styleable19 = {
            0x7f04004c,
            0x7f040056,
            0x7f040057,
            0x7f040059,
            0x7f04005a,
            0x7f04005b,
            0x7f040249,
            0x7f04024a,
            0x7f040323,
            0x7f040359,
            0x7f04050f,
            0x7f040510
    };
    /**
     * Nine entries, with one 0x0101 value first at position 0.
     */
    public static final int[] styleable20 = {
            0x01010139,
            0x7f04023b,
            0x7f04025f,
            0x7f04032f,
            0x7f040416,
            0x7f040418,
            0x7f0404f4,
            0x7f0404f7,
            0x7f0404f9
    };
    /**
     * Twelve entries. 0x7f040054 is position 0 and 0x7f04018e is position 1, the same two
     * positions those values hold in styleable94. Its last three values also appear in styleable23
     * and styleable57.
     */
    public static final int[] styleable21 = {
            0x7f040054,
            0x7f04018e,
            0x7f0401bc,
            0x7f0401bd,
            0x7f0401be,
            0x7f0401bf,
            0x7f0401c0,
            0x7f04023e,
            0x7f040351,
            0x7f040374,
            0x7f040376,
            0x7f040377
    };
    /**
     * Two entries, so only positions 0 and 1 are valid.
     */
    public static final int[] styleable22 = {
            0x01010140,
            0x7f040272
    };
    /**
     * Twenty-two entries. Positions 13 to 19 hold exactly the seven values of styleable57 in the
     * same order. Positions 20 and 21 hold the pair that forms styleable79, so those shorter
     * arrays line up with this one at an offset of 13 and 20 respectively.
     */
    public static final int[] styleable23 = {
            0x0101011f,
            0x01010120,
            0x01010440,
            0x7f040054,
            0x7f040065,
            0x7f040066,
            0x7f040067,
            0x7f040068,
            0x7f040069,
            0x7f04006b,
            0x7f04006c,
            0x7f04006d,
            0x7f0401fc,
            0x7f0402f8,
            0x7f0402f9,
            0x7f0402fa,
            0x7f040374,
            0x7f040376,
            0x7f040377,
            0x7f04037a,
            0x7f04040f,
            0x7f040412
    };
    /**
     * A single entry; only position 0 is valid.
     */
    public static final int[] styleable24 = {
            0x7f040033
    };
    /**
     * Thirteen entries. Five of them, 0x7f04011d, 0x7f04011e, 0x7f040120, 0x7f040121 and
     * 0x7f040123, also appear in styleable110, where that run is complete and includes 0x7f04011f
     * and 0x7f040122.
     */
    public static final int[] styleable25 = {
            0x0101013f,
            0x01010140,
            0x7f04009b,
            0x7f04009c,
            0x7f04009d,
            0x7f0400a0,
            0x7f0400a1,
            0x7f0400a3,
            0x7f04011d,
            0x7f04011e,
            0x7f040120,
            0x7f040121,
            0x7f040123
    };
    /**
     * Forty-two entries, positions 0 to 41. Seven 0x0101 values come before the 0x7f04 values.
     */
    public static final int[] styleable26 = {
            0x01010034,
            0x01010095,
            0x01010098,
            0x010100ab,
            0x0101011f,
            0x0101014f,
            0x010101e5,
            0x7f0400ae,
            0x7f0400af,
            0x7f0400b3,
            0x7f0400b4,
            0x7f0400b6,
            0x7f0400b7,
            0x7f0400b8,
            0x7f0400ba,
            0x7f0400bb,
            0x7f0400bc,
            0x7f0400bd,
            0x7f0400be,
            0x7f0400bf,
            0x7f0400c0,
            0x7f0400c5,
            0x7f0400c6,
            0x7f0400c7,
            0x7f0400c9,
            0x7f0400d1,
            0x7f0400d2,
            0x7f0400d3,
            0x7f0400d4,
            0x7f0400d5,
            0x7f0400d6,
            0x7f0400d7,
            0x7f04019e,
            0x7f04023c,
            0x7f04024d,
            0x7f040252,
            0x7f0403dc,
            0x7f04040f,
            0x7f040412,
            0x7f04041a,
            0x7f0404b3,
            0x7f0404bd
    };
    /**
     * Seven entries. Of these, 0x7f04040d and 0x7f040430 also appear in styleable72, at positions
     * 1 and 2 there instead of 4 and 6 here.
     */
    public static final int[] styleable27 = {
            0x7f0400ad,
            0x7f0400c1,
            0x7f0400c2,
            0x7f0400c3,
            0x7f04040d,
            0x7f04042e,
            0x7f040430
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] styleable28 = {
            0x7f040260,
            0x7f040262,
            0x7f040263
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable29 = {
            0x7f0400cd,
            0x7f0400d0
    };
    /**
     * Three entries. Its middle value, 0x7f040317, is the only entry of styleable102.
     */
    public static final int[] styleable30 = {
            0x7f0400ce,
            0x7f040317,
            0x7f04040e
    };
    /**
     * Twenty-three entries, positions 0 to 22, all in the 0x7f04 range.
     */
    public static final int[] styleable31 = {
            0x7f0400dd,
            0x7f0400de,
            0x7f0400df,
            0x7f040124,
            0x7f0401ac,
            0x7f0401ad,
            0x7f0401ae,
            0x7f0401af,
            0x7f0401b0,
            0x7f0401b1,
            0x7f0401b2,
            0x7f0401b3,
            0x7f0401ba,
            0x7f0401f7,
            0x7f040326,
            0x7f0403f4,
            0x7f0403f6,
            0x7f04044d,
            0x7f0404d8,
            0x7f0404da,
            0x7f0404db,
            0x7f0404e2,
            0x7f0404e6
    };
    /**
     * Two consecutive values, positions 0 and 1.
     */
    public static final int[] styleable32 = {
            0x7f04029e,
            0x7f04029f
    };
    /**
     * Five entries. Its first value, 0x010101a5, also opens styleable55 and sits at position 2 of
     * styleable93.
     */
    public static final int[] styleable33 = {
            0x010101a5,
            0x0101031f,
            0x01010647,
            0x7f040034,
            0x7f040291
    };
    /**
     * Four entries. 0x7f040098 at position 1 here is position 0 of both styleable76 and
     * styleable78.
     */
    public static final int[] styleable34 = {
            0x01010107,
            0x7f040092,
            0x7f040098,
            0x7f040099
    };
    /**
     * 109 entries, positions 0 to 108. The long run from 0x7f0402a0 to 0x7f0402d2 omits
     * 0x7f0402ca, which appears at position 4 of styleable40. Positions 14 to 22 hold the nine
     * values 0x01010320 to 0x01010328, which also open styleable129.
     */
    public static final int[] styleable35 = {
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f040037,
            0x7f04005f,
            0x7f040060,
            0x7f040061,
            0x7f0400a6,
            0x7f040113,
            0x7f040178,
            0x7f0401d4,
            0x7f0401d5,
            0x7f0401d6,
            0x7f0401d7,
            0x7f0401d8,
            0x7f0401d9,
            0x7f0401da,
            0x7f0401db,
            0x7f0401dc,
            0x7f0401dd,
            0x7f0401de,
            0x7f0401df,
            0x7f0401e0,
            0x7f0401e2,
            0x7f0401e3,
            0x7f0401e4,
            0x7f0401e5,
            0x7f0401e6,
            0x7f0402a0,
            0x7f0402a1,
            0x7f0402a2,
            0x7f0402a3,
            0x7f0402a4,
            0x7f0402a5,
            0x7f0402a6,
            0x7f0402a7,
            0x7f0402a8,
            0x7f0402a9,
            0x7f0402aa,
            0x7f0402ab,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402b3,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402bf,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c8,
            0x7f0402c9,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f040348,
            0x7f040349,
            0x7f040383,
            0x7f040391,
            0x7f0404fd,
            0x7f0404ff,
            0x7f040512
    };
    /**
     * Ninety entries, positions 0 to 89. It shares much of the run in styleable35 but ends with
     * 0x7f0402d5 and includes 0x7f040298, which is also position 2 of styleable90.
     */
    public static final int[] styleable36 = {
            0x010100c4,
            0x010100d5,
            0x010100d6,
            0x010100d7,
            0x010100d8,
            0x010100d9,
            0x010100dc,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010103b3,
            0x010103b4,
            0x01010440,
            0x7f04005f,
            0x7f040060,
            0x7f040061,
            0x7f0400a6,
            0x7f040110,
            0x7f040113,
            0x7f0401d4,
            0x7f0401d5,
            0x7f0401d6,
            0x7f0401d7,
            0x7f0401d8,
            0x7f0401d9,
            0x7f0401da,
            0x7f0401db,
            0x7f0401dc,
            0x7f0401dd,
            0x7f0401de,
            0x7f0401df,
            0x7f0401e0,
            0x7f0401e2,
            0x7f0401e3,
            0x7f0401e4,
            0x7f0401e5,
            0x7f0401e6,
            0x7f040298,
            0x7f0402a0,
            0x7f0402a1,
            0x7f0402a2,
            0x7f0402a3,
            0x7f0402a4,
            0x7f0402a5,
            0x7f0402a6,
            0x7f0402a7,
            0x7f0402a8,
            0x7f0402a9,
            0x7f0402aa,
            0x7f0402ab,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402b3,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402bf,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c8,
            0x7f0402c9,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f0402d5
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable37 = {
            0x7f040115,
            0x7f040395
    };
    /**
     * 111 entries that closely track styleable35 but are not aligned with it. The extra values
     * 0x010101b5 and 0x010101b6 at positions 13 and 14 push 0x0101031f from position 13 there to
     * position 15 here. This array also adds 0x7f04015b and omits the final 0x7f040512 of
     * styleable35.
     */
    public static final int[] styleable38 = {
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010101b5,
            0x010101b6,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f040037,
            0x7f04005f,
            0x7f040060,
            0x7f040061,
            0x7f0400a6,
            0x7f040113,
            0x7f04015b,
            0x7f040178,
            0x7f0401d4,
            0x7f0401d5,
            0x7f0401d6,
            0x7f0401d7,
            0x7f0401d8,
            0x7f0401d9,
            0x7f0401da,
            0x7f0401db,
            0x7f0401dc,
            0x7f0401dd,
            0x7f0401de,
            0x7f0401df,
            0x7f0401e0,
            0x7f0401e2,
            0x7f0401e3,
            0x7f0401e4,
            0x7f0401e5,
            0x7f0401e6,
            0x7f0402a0,
            0x7f0402a1,
            0x7f0402a2,
            0x7f0402a3,
            0x7f0402a4,
            0x7f0402a5,
            0x7f0402a6,
            0x7f0402a7,
            0x7f0402a8,
            0x7f0402a9,
            0x7f0402aa,
            0x7f0402ab,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402b3,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402bf,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c8,
            0x7f0402c9,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f040348,
            0x7f040349,
            0x7f040383,
            0x7f040391,
            0x7f0404fd,
            0x7f0404ff
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable39 = {
            0x7f040290,
            0x7f04044b
    };
    /**
     * Seven entries. 0x7f0402ca, absent from the long runs in styleable35 and styleable38, appears
     * here at position 4.
     */
    public static final int[] styleable40 = {
            0x010100b3,
            0x7f04029b,
            0x7f04029c,
            0x7f04029d,
            0x7f0402ca,
            0x7f0402d3,
            0x7f0402d4
    };
    /**
     * Nine entries. The run from 0x7f04013d to 0x7f040145 skips 0x7f040143, so 0x7f040144 is at
     * position 7 rather than 8. The skipped value sits at position 9 of styleable1.
     */
    public static final int[] styleable41 = {
            0x7f040042,
            0x7f04013d,
            0x7f04013e,
            0x7f04013f,
            0x7f040140,
            0x7f040141,
            0x7f040142,
            0x7f040144,
            0x7f040145
    };
    /**
     * Eight entries, positions 0 to 7.
     */
    public static final int[] styleable42 = {
            0x7f04003f,
            0x7f040041,
            0x7f04005c,
            0x7f0400e5,
            0x7f04017d,
            0x7f0401fb,
            0x7f040439,
            0x7f0404c0
    };
    /**
     * A single entry, 0x7f04018e, which recurs at many positions elsewhere: 12 in styleable1, 3 in
     * styleable11, 1 in styleable21 and styleable44, 4 in styleable46, 9 in styleable71, 8 in
     * styleable96 and 6 in styleable113.
     */
    public static final int[] styleable43 = {
            0x7f04018e
    };
    /**
     * Six entries, with 0x7f04018e at position 1.
     */
    public static final int[] styleable44 = {
            0x7f0400dc,
            0x7f04018e,
            0x7f0401b4,
            0x7f04023c,
            0x7f04041a,
            0x7f040428
    };
    /**
     * Two consecutive entries. Its first value, 0x7f040063, is the only entry of styleable47, so
     * that array matches this one at position 0.
     */
    public static final int[] styleable45 = {
            0x7f040063,
            0x7f040064
    };
    /**
     * Seventeen entries. One 0x0101 value is at position 0, and 0x7f04018e is at position 4.
     */
    public static final int[] styleable46 = {
            0x0101000e,
            0x7f040054,
            0x7f040055,
            0x7f04006e,
            0x7f04018e,
            0x7f04019e,
            0x7f0401c1,
            0x7f0401c2,
            0x7f04023c,
            0x7f04024b,
            0x7f040325,
            0x7f0403c2,
            0x7f0403dc,
            0x7f04040f,
            0x7f040412,
            0x7f04041a,
            0x7f040507
    };
    /**
     * A single entry equal to position 0 of styleable45.
     */
    public static final int[] styleable47 = {
            0x7f040063
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable48 = {
            0x7f040283,
            0x7f0402e1
    };
    /**
     * Seven consecutive values, so position i holds 0x7f0401ed plus i; for example, position 6
     * holds 0x7f0401f3. The next three values, 0x7f0401f4 to 0x7f0401f6, appear in styleable50
     * instead.
     */
    public static final int[] styleable49 = {
            0x7f0401ed,
            0x7f0401ee,
            0x7f0401ef,
            0x7f0401f0,
            0x7f0401f1,
            0x7f0401f2,
            0x7f0401f3
    };
    /**
     * Ten entries. Five 0x0101 values come first, so 0x7f0401f5 is at position 7.
     */
    public static final int[] styleable50 = {
            0x01010532,
            0x01010533,
            0x0101053f,
            0x0101056f,
            0x01010570,
            0x7f0401eb,
            0x7f0401f4,
            0x7f0401f5,
            0x7f0401f6,
            0x7f040504
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] styleable51 = {
            0x01010109,
            0x01010200,
            0x7f0401f8
    };
    /**
     * Three entries. styleable53 holds the same first and last values without the middle one, so
     * 0x010100d1 is position 2 here but position 1 there.
     */
    public static final int[] styleable52 = {
            0x01010003,
            0x010100d0,
            0x010100d1
    };
    /**
     * Two entries, which are styleable52 without its middle value.
     */
    public static final int[] styleable53 = {
            0x01010003,
            0x010100d1
    };
    /**
     * Twelve entries, positions 0 to 11, all in the 0x0101 range.
     */
    public static final int[] styleable54 = {
            0x0101019d,
            0x0101019e,
            0x010101a1,
            0x010101a2,
            0x010101a3,
            0x010101a4,
            0x01010201,
            0x0101020b,
            0x01010510,
            0x01010511,
            0x01010512,
            0x01010513
    };
    /**
     * Two entries. 0x010101a5 at position 0 here also opens styleable33.
     */
    public static final int[] styleable55 = {
            0x010101a5,
            0x01010514
    };
    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] styleable56 = {
            0x7f040036,
            0x7f040080,
            0x7f040125,
            0x7f04013a,
            0x7f04036f,
            0x7f0403e9,
            0x7f0403ea,
            0x7f0403f3,
            0x7f040514
    };
    /**
     * Seven entries that appear, in the same order, at positions 13 to 19 of styleable23.
     */
    public static final int[] styleable57 = {
            0x7f0402f8,
            0x7f0402f9,
            0x7f0402fa,
            0x7f040374,
            0x7f040376,
            0x7f040377,
            0x7f04037a
    };
    /**
     * Eighteen entries. It differs from styleable59 by holding 0x01010320 and 0x01010321 at
     * positions 1 and 2, which moves the shared values two positions later here.
     */
    public static final int[] styleable58 = {
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04013c,
            0x7f0401fa,
            0x7f040348,
            0x7f04034a,
            0x7f0404fd,
            0x7f0404ff
    };
    /**
     * Twenty entries. The first sixteen match those of styleable61, but the tail differs: here
     * 0x7f040516 is position 16 and 0x7f040519 ends the array, while styleable61 starts its tail
     * with 0x7f040515, so 0x7f040516 is position 17 there.
     */
    public static final int[] styleable59 = {
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04013c,
            0x7f0401fa,
            0x7f040348,
            0x7f04034a,
            0x7f0404fd,
            0x7f0404ff,
            0x7f040516,
            0x7f040517,
            0x7f040518,
            0x7f040519
    };
    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] styleable60 = {
            0x7f04013c,
            0x7f040178,
            0x7f0401fa,
            0x7f04028e,
            0x7f04034a,
            0x7f040383,
            0x7f040386,
            0x7f040387,
            0x7f040388,
            0x7f040389,
            0x7f040431,
            0x7f0404fd
    };
    /**
     * Twenty entries that share their first sixteen with styleable59. The tail runs from
     * 0x7f040515 to 0x7f040518 rather than from 0x7f040516 to 0x7f040519.
     */
    public static final int[] styleable61 = {
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04013c,
            0x7f0401fa,
            0x7f040348,
            0x7f04034a,
            0x7f0404fd,
            0x7f0404ff,
            0x7f040515,
            0x7f040516,
            0x7f040517,
            0x7f040518
    };
    /**
     * Ten entries, positions 0 to 9.
     */
    public static final int[] styleable62 = {
            0x7f0401fa,
            0x7f04034a,
            0x7f04034b,
            0x7f04034c,
            0x7f04035d,
            0x7f04035f,
            0x7f040360,
            0x7f040501,
            0x7f040502,
            0x7f040503
    };
    /**
     * Sixty-seven entries, positions 0 to 66. Its long run omits 0x7f0402bf, which appears at
     * position 2 of styleable101, and 0x7f0402ca.
     */
    public static final int[] styleable63 = {
            0x010100c4,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x010103b5,
            0x010103b6,
            0x7f04005f,
            0x7f040060,
            0x7f040061,
            0x7f0400a6,
            0x7f040113,
            0x7f0402a0,
            0x7f0402a1,
            0x7f0402a2,
            0x7f0402a3,
            0x7f0402a4,
            0x7f0402a5,
            0x7f0402a6,
            0x7f0402a7,
            0x7f0402a8,
            0x7f0402a9,
            0x7f0402aa,
            0x7f0402ab,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402b3,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c8,
            0x7f0402c9,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f040324,
            0x7f040328,
            0x7f04032e,
            0x7f040332
    };
    /**
     * Nine entries, positions 0 to 8.
     */
    public static final int[] styleable64 = {
            0x010100af,
            0x010100c4,
            0x01010126,
            0x01010127,
            0x01010128,
            0x7f04016a,
            0x7f04016f,
            0x7f040329,
            0x7f040419
    };
    /**
     * Four entries, all in the 0x0101 range. 0x010100b3 is at position 0.
     */
    public static final int[] styleable65 = {
            0x010100b3,
            0x010100f4,
            0x010100f5,
            0x01010181
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable66 = {
            0x7f04025d,
            0x7f040261
    };
    /**
     * Two consecutive values, positions 0 and 1.
     */
    public static final int[] styleable67 = {
            0x010102ac,
            0x010102ad
    };
    /**
     * Four consecutive values, so position i holds 0x7f04004d plus i.
     */
    public static final int[] styleable68 = {
            0x7f04004d,
            0x7f04004e,
            0x7f04004f,
            0x7f040050
    };
    /**
     * Six consecutive values, so position i holds 0x7f0402fb plus i; for example, position 5 holds
     * 0x7f040300.
     */
    public static final int[] styleable69 = {
            0x7f0402fb,
            0x7f0402fc,
            0x7f0402fd,
            0x7f0402fe,
            0x7f0402ff,
            0x7f040300
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] styleable70 = {
            0x01010220,
            0x7f04042b,
            0x7f04042c
    };
    /**
     * Twenty-one entries. Positions 1 to 4 hold 0x010101b7 to 0x010101ba, which are positions 0 to
     * 3 of styleable74, and 0x7f04018e sits at position 9.
     */
    public static final int[] styleable71 = {
            0x010100d4,
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x010101e5,
            0x7f040054,
            0x7f040055,
            0x7f04012e,
            0x7f04018e,
            0x7f04024c,
            0x7f04024e,
            0x7f04024f,
            0x7f040250,
            0x7f040253,
            0x7f040254,
            0x7f0403dc,
            0x7f04040f,
            0x7f040412,
            0x7f04044e,
            0x7f04044f
    };
    /**
     * Three entries. All of them also appear in styleable27, where 0x7f0400ac is replaced by
     * 0x7f0400ad and other values intervene.
     */
    public static final int[] styleable72 = {
            0x7f0400ac,
            0x7f04040d,
            0x7f040430
    };
    /**
     * Ten entries. It ends with 0x7f040527, the largest value of any array here.
     */
    public static final int[] styleable73 = {
            0x0101020d,
            0x7f040148,
            0x7f040149,
            0x7f04014a,
            0x7f04014b,
            0x7f040358,
            0x7f0403c9,
            0x7f040525,
            0x7f040526,
            0x7f040527
    };
    /**
     * Ten entries. Its first four match positions 1 to 4 of styleable71.
     */
    public static final int[] styleable74 = {
            0x010101b7,
            0x010101b8,
            0x010101b9,
            0x010101ba,
            0x7f040270,
            0x7f04027c,
            0x7f04027d,
            0x7f040284,
            0x7f040285,
            0x7f040289
    };
    /**
     * Thirteen entries. It holds 0x7f040448, which styleable12 skips, at position 10.
     */
    public static final int[] styleable75 = {
            0x010101e5,
            0x7f04009f,
            0x7f0400ae,
            0x7f0400b0,
            0x7f0400b1,
            0x7f0400b2,
            0x7f0400b3,
            0x7f0403dc,
            0x7f04040f,
            0x7f040412,
            0x7f040448,
            0x7f04044e,
            0x7f04044f
    };
    /**
     * Three entries. 0x7f040509 is position 2 here, position 1 in styleable78 and position 0 in
     * styleable120.
     */
    public static final int[] styleable76 = {
            0x7f040098,
            0x7f0400a5,
            0x7f040509
    };
    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] styleable77 = {
            0x7f04016b,
            0x7f04016d,
            0x7f04016e,
            0x7f040170,
            0x7f040296
    };
    /**
     * Two entries, which are styleable76 without its middle value.
     */
    public static final int[] styleable78 = {
            0x7f040098,
            0x7f040509
    };
    /**
     * Two entries. The same adjacent pair recurs inside larger arrays, for example at positions 20
     * and 21 of styleable23 and at positions 8 and 9 of styleable75.
     */
    public static final int[] styleable79 = {
            0x7f04040f,
            0x7f040412
    };
    /**
     * Three entries that differ from styleable81 only at position 0. Positions 1 and 2 hold the
     * same values in both arrays.
     */
    public static final int[] styleable80 = {
            0x010104b6,
            0x0101057f,
            0x7f0402e0
    };
    /**
     * Three entries. Position 0 holds 0x01010034, while positions 1 and 2 match styleable80.
     */
    public static final int[] styleable81 = {
            0x01010034,
            0x0101057f,
            0x7f0402e0
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable82 = {
            0x7f0400cf,
            0x7f04028f
    };
    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] styleable83 = {
            0x7f0402f3,
            0x7f0402f5,
            0x7f040351,
            0x7f040457,
            0x7f0404d9
    };
    /**
     * Six entries, all in the 0x0101 range. 0x010101e0 at position 5 is absent from styleable85,
     * which otherwise shares the first five values.
     */
    public static final int[] styleable84 = {
            0x0101000e,
            0x010100d0,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e0
    };
    /**
     * Twenty-three entries. 0x7f040010, skipped by styleable18, is at position 13, directly after
     * the thirteen 0x0101 values.
     */
    public static final int[] styleable85 = {
            0x01010002,
            0x0101000e,
            0x010100d0,
            0x01010106,
            0x01010194,
            0x010101de,
            0x010101df,
            0x010101e1,
            0x010101e2,
            0x010101e3,
            0x010101e4,
            0x010101e5,
            0x0101026f,
            0x7f040010,
            0x7f040024,
            0x7f040026,
            0x7f040035,
            0x7f040116,
            0x7f040253,
            0x7f040254,
            0x7f04035c,
            0x7f040417,
            0x7f0404ed
    };
    /**
     * Nine entries. Seven 0x0101 values come before two 0x7f04 values.
     */
    public static final int[] styleable86 = {
            0x010100ae,
            0x0101012c,
            0x0101012d,
            0x0101012e,
            0x0101012f,
            0x01010130,
            0x01010131,
            0x7f0403c1,
            0x7f040450
    };
    /**
     * Six consecutive values, so position i holds 0x7f040333 plus i.
     */
    public static final int[] styleable87 = {
            0x7f040333,
            0x7f040334,
            0x7f040335,
            0x7f040336,
            0x7f040337,
            0x7f040338
    };
    /**
     * Six entries, positions 0 to 5.
     */
    public static final int[] styleable88 = {
            0x7f040037,
            0x7f040178,
            0x7f040347,
            0x7f040349,
            0x7f040383,
            0x7f0404fd
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable89 = {
            0x7f04035e,
            0x7f040361
    };
    /**
     * Six entries. 0x7f040298 at position 2 also appears in styleable36.
     */
    public static final int[] styleable90 = {
            0x7f04003b,
            0x7f04013b,
            0x7f040298,
            0x7f040339,
            0x7f040348,
            0x7f04041b
    };
    /**
     * Two entries. 0x7f040299 at position 1 here is position 5 of styleable130.
     */
    public static final int[] styleable91 = {
            0x7f04014e,
            0x7f040299
    };
    /**
     * Three consecutive values, positions 0 to 2.
     */
    public static final int[] styleable92 = {
            0x7f040488,
            0x7f040489,
            0x7f04048a
    };
    /**
     * Five entries. 0x010101a5 is at position 2, and 0x7f04040f is at position 4.
     */
    public static final int[] styleable93 = {
            0x01010155,
            0x01010159,
            0x010101a5,
            0x7f0402f7,
            0x7f04040f
    };
    /**
     * Fourteen entries. 0x7f040054 and 0x7f04018e hold positions 0 and 1.
     */
    public static final int[] styleable94 = {
            0x7f040054,
            0x7f04018e,
            0x7f04026e,
            0x7f04026f,
            0x7f040274,
            0x7f040275,
            0x7f040279,
            0x7f04027a,
            0x7f04027b,
            0x7f040287,
            0x7f040288,
            0x7f040289,
            0x7f040294,
            0x7f04032a
    };
    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] styleable95 = {
            0x7f040233,
            0x7f040277,
            0x7f04032b,
            0x7f040374,
            0x7f04037a
    };
    /**
     * Thirty-five entries, positions 0 to 34. Four 0x0101 values come first, and 0x7f04018e is at
     * position 8.
     */
    public static final int[] styleable96 = {
            0x010100b3,
            0x010100d4,
            0x010100dd,
            0x0101011f,
            0x7f040071,
            0x7f04016d,
            0x7f04016e,
            0x7f040183,
            0x7f04018e,
            0x7f040233,
            0x7f04026f,
            0x7f040271,
            0x7f040273,
            0x7f040274,
            0x7f040275,
            0x7f040276,
            0x7f04027b,
            0x7f04027c,
            0x7f04027d,
            0x7f04027e,
            0x7f04027f,
            0x7f040280,
            0x7f040281,
            0x7f040282,
            0x7f040286,
            0x7f040289,
            0x7f04028a,
            0x7f04032a,
            0x7f04040f,
            0x7f040412,
            0x7f040451,
            0x7f040452,
            0x7f040453,
            0x7f040454,
            0x7f0404ee
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable97 = {
            0x7f0400cc,
            0x7f040487
    };
    /**
     * Twelve entries. The last three, 0x7f0404ef to 0x7f0404f1, are consecutive.
     */
    public static final int[] styleable98 = {
            0x7f040175,
            0x7f040176,
            0x7f040177,
            0x7f0402df,
            0x7f040320,
            0x7f040327,
            0x7f04034d,
            0x7f040356,
            0x7f040362,
            0x7f0404ef,
            0x7f0404f0,
            0x7f0404f1
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] styleable99 = {
            0x01010176,
            0x010102c9,
            0x7f04036e
    };
    /**
     * A single entry; only position 0 is valid.
     */
    public static final int[] styleable100 = {
            0x7f040445
    };
    /**
     * Five entries. 0x7f0402bf at position 2 is the value that styleable63 omits from its run.
     */
    public static final int[] styleable101 = {
            0x010100dc,
            0x0101031f,
            0x7f0402bf,
            0x7f040348,
            0x7f040512
    };
    /**
     * A single entry, equal to position 1 of styleable30.
     */
    public static final int[] styleable102 = {
            0x7f040317
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable103 = {
            0x7f040330,
            0x7f04050d
    };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] styleable104 = {
            0x7f040373,
            0x7f040379
    };
    /**
     * Twelve entries. 0x7f0401c3 to 0x7f0401c7 are consecutive at positions 3 to 7.
     */
    public static final int[] styleable105 = {
            0x010100c4,
            0x010100eb,
            0x010100f1,
            0x7f0401c3,
            0x7f0401c4,
            0x7f0401c5,
            0x7f0401c6,
            0x7f0401c7,
            0x7f04029a,
            0x7f0403da,
            0x7f040438,
            0x7f04043e
    };
    /**
     * A single entry; only position 0 is valid.
     */
    public static final int[] styleable106 = {
            0x7f040268
    };
    /**
     * A single entry; only position 0 is valid.
     */
    public static final int[] styleable107 = {
            0x7f04006a
    };
    /**
     * Seventeen entries. Four 0x0101 values come first.
     */
    public static final int[] styleable108 = {
            0x010100da,
            0x0101011f,
            0x01010220,
            0x01010264,
            0x7f0400d1,
            0x7f04010f,
            0x7f04014f,
            0x7f0401fd,
            0x7f040255,
            0x7f040297,
            0x7f0403c5,
            0x7f0403c6,
            0x7f0403fc,
            0x7f0403fd,
            0x7f040455,
            0x7f04045e,
            0x7f040513
    };
    /**
     * Ten entries with one gap: 0x7f04012e is absent, so 0x7f04012f is at position 5 rather than 5
     * plus one. The skipped value appears at position 8 of styleable71.
     */
    public static final int[] styleable109 = {
            0x7f040129,
            0x7f04012a,
            0x7f04012b,
            0x7f04012c,
            0x7f04012d,
            0x7f04012f,
            0x7f040130,
            0x7f040131,
            0x7f040132,
            0x7f040133
    };
    /**
     * Eleven entries. The first seven, 0x7f04011d to 0x7f040123, are consecutive, so position i
     * for i up to 6 holds 0x7f04011d plus i.
     */
    public static final int[] styleable110 = {
            0x7f04011d,
            0x7f04011e,
            0x7f04011f,
            0x7f040120,
            0x7f040121,
            0x7f040122,
            0x7f040123,
            0x7f04040f,
            0x7f040412,
            0x7f04044e,
            0x7f04044f
    };
    /**
     * Twenty-two entries, positions 0 to 21. Five 0x0101 values come first.
     */
    public static final int[] styleable111 = {
            0x0101000e,
            0x01010024,
            0x01010146,
            0x010102de,
            0x010102df,
            0x7f040231,
            0x7f040232,
            0x7f040292,
            0x7f040293,
            0x7f0404c1,
            0x7f0404c2,
            0x7f0404c3,
            0x7f0404c4,
            0x7f0404c5,
            0x7f0404cd,
            0x7f0404ce,
            0x7f0404cf,
            0x7f0404d3,
            0x7f0404f4,
            0x7f0404f5,
            0x7f0404f6,
            0x7f0404f8
    };
    /**
     * Three consecutive values, positions 0 to 2.
     */
    public static final int[] styleable112 = {
            0x7f040435,
            0x7f040436,
            0x7f040437
    };
    /**
     * Eight entries. 0x7f04018e is at position 6.
     */
    public static final int[] styleable113 = {
            0x0101011f,
            0x7f040025,
            0x7f040038,
            0x7f040051,
            0x7f040054,
            0x7f040055,
            0x7f04018e,
            0x7f040321
    };
    /**
     * Five entries, positions 0 to 4.
     */
    public static final int[] styleable114 = {
            0x010100b2,
            0x01010176,
            0x0101017b,
            0x01010262,
            0x7f0403b2
    };
    /**
     * Two entries. 0x7f040114 at position 1 here is position 0 of styleable131.
     */
    public static final int[] styleable115 = {
            0x010100d0,
            0x7f040114
    };
    /**
     * The same six values as styleable8, held in a separate array object.
     */
    public static final int[] styleable116 = {
            0x0101011c,
            0x01010194,
            0x01010195,
            0x01010196,
            0x0101030c,
            0x0101030d
    };
    /**
     * A single entry, 0x01010199, which is position 1 of styleable9 and position 0 of styleable10.
     */
    public static final int[] styleable117 = {
            0x01010199
    };
    /**
     * A single entry; only position 0 is valid.
     */
    public static final int[] styleable118 = {
            0x7f040155
    };
    /**
     * Fourteen entries. Three 0x0101 values come before eleven 0x7f04 values.
     */
    public static final int[] styleable119 = {
            0x01010124,
            0x01010125,
            0x01010142,
            0x7f04041d,
            0x7f04043c,
            0x7f040463,
            0x7f040464,
            0x7f040468,
            0x7f0404c6,
            0x7f0404c7,
            0x7f0404c8,
            0x7f0404f3,
            0x7f0404fa,
            0x7f0404fb
    };
    /**
     * A single entry, 0x7f040509, which is the last entry of both styleable76 and styleable78.
     */
    public static final int[] styleable120 = {
            0x7f040509
    };
    /**
     * Three entries, positions 0 to 2.
     */
    public static final int[] styleable121 = {
            0x01010002,
            0x010100f2,
            0x0101014f
    };
    /**
     * Twenty-six entries. Positions 0 to 21 are consecutive, from 0x7f04046b to 0x7f040480, but
     * 0x7f040481 and 0x7f040483 are skipped, so positions 22 to 25 hold 0x7f040482, 0x7f040484,
     * 0x7f040485 and 0x7f040486.
     */
    public static final int[] styleable122 = {
            0x7f04046b,
            0x7f04046c,
            0x7f04046d,
            0x7f04046e,
            0x7f04046f,
            0x7f040470,
            0x7f040471,
            0x7f040472,
            0x7f040473,
            0x7f040474,
            0x7f040475,
            0x7f040476,
            0x7f040477,
            0x7f040478,
            0x7f040479,
            0x7f04047a,
            0x7f04047b,
            0x7f04047c,
            0x7f04047d,
            0x7f04047e,
            0x7f04047f,
            0x7f040480,
            0x7f040482,
            0x7f040484,
            0x7f040485,
            0x7f040486
    };
    /**
     * Sixteen entries. Its last four values also appear in styleable17, at positions 16, 17, 20
     * and 21 there rather than 12 to 15 here.
     */
    public static final int[] styleable123 = {
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x0101009a,
            0x0101009b,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x01010585,
            0x7f0401ec,
            0x7f0401f5,
            0x7f04048b,
            0x7f0404bc
    };
    /**
     * A single entry; only position 0 is valid.
     */
    public static final int[] styleable124 = {
            0x7f0404b7
    };
    /**
     * Sixty-seven entries, positions 0 to 66, so attr449's value of 66 addresses its last entry,
     * 0x7f04045d. 0x0101013f is at position 3.
     */
    public static final int[] styleable125 = {
            0x0101000e,
            0x0101009a,
            0x0101011f,
            0x0101013f,
            0x01010150,
            0x01010157,
            0x0101015a,
            0x7f040075,
            0x7f040076,
            0x7f040077,
            0x7f040078,
            0x7f040079,
            0x7f04007a,
            0x7f04007b,
            0x7f04007c,
            0x7f04007d,
            0x7f04007e,
            0x7f04007f,
            0x7f040134,
            0x7f040135,
            0x7f040136,
            0x7f040137,
            0x7f040138,
            0x7f040139,
            0x7f040196,
            0x7f040197,
            0x7f040198,
            0x7f040199,
            0x7f04019a,
            0x7f04019b,
            0x7f0401a1,
            0x7f0401a2,
            0x7f0401a3,
            0x7f0401a4,
            0x7f0401a5,
            0x7f0401a7,
            0x7f0401a8,
            0x7f0401ab,
            0x7f040237,
            0x7f040238,
            0x7f040239,
            0x7f04023a,
            0x7f040242,
            0x7f040243,
            0x7f040244,
            0x7f040245,
            0x7f04037e,
            0x7f04037f,
            0x7f040380,
            0x7f040381,
            0x7f040382,
            0x7f040392,
            0x7f040393,
            0x7f040394,
            0x7f0403be,
            0x7f0403bf,
            0x7f0403c0,
            0x7f04040f,
            0x7f040412,
            0x7f040440,
            0x7f040441,
            0x7f040442,
            0x7f040443,
            0x7f040444,
            0x7f04045b,
            0x7f04045c,
            0x7f04045d
    };
    /**
     * Three entries, with 0x01010034 at position 0.
     */
    public static final int[] styleable126 = {
            0x01010034,
            0x7f04019c,
            0x7f04019d
    };
    /**
     * Thirty entries, positions 0 to 29. Six consecutive values, 0x7f040117 to 0x7f04011c, sit at
     * positions 5 to 10 here but at positions 3 to 8 of styleable1.
     */
    public static final int[] styleable127 = {
            0x010100af,
            0x01010140,
            0x7f040093,
            0x7f0400da,
            0x7f0400db,
            0x7f040117,
            0x7f040118,
            0x7f040119,
            0x7f04011a,
            0x7f04011b,
            0x7f04011c,
            0x7f0402f2,
            0x7f0402f4,
            0x7f040322,
            0x7f04032a,
            0x7f04034f,
            0x7f040350,
            0x7f0403b2,
            0x7f040456,
            0x7f040458,
            0x7f040459,
            0x7f0404d8,
            0x7f0404dc,
            0x7f0404dd,
            0x7f0404de,
            0x7f0404df,
            0x7f0404e0,
            0x7f0404e1,
            0x7f0404e3,
            0x7f0404e4
    };
    /**
     * Eight entries. Seven 0x0101 values come before 0x7f040054 at position 7.
     */
    public static final int[] styleable128 = {
            0x01010034,
            0x01010098,
            0x010100d5,
            0x010100f6,
            0x0101013f,
            0x01010140,
            0x0101014f,
            0x7f040054
    };
    /**
     * Eleven entries, all in the 0x0101 range. Its first nine match positions 14 to 22 of
     * styleable35.
     */
    public static final int[] styleable129 = {
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440
    };
    /**
     * Eleven entries. 0x7f040299 is at position 5.
     */
    public static final int[] styleable130 = {
            0x010100d0,
            0x7f040049,
            0x7f040111,
            0x7f040112,
            0x7f040188,
            0x7f040299,
            0x7f040345,
            0x7f040383,
            0x7f04043f,
            0x7f0404fc,
            0x7f0404fe
    };
    /**
     * Five entries. The last four, 0x7f0403ce to 0x7f0403d1, are consecutive.
     */
    public static final int[] styleable131 = {
            0x7f040114,
            0x7f0403ce,
            0x7f0403cf,
            0x7f0403d0,
            0x7f0403d1
    };
    /**
     * Five entries. Position 0 holds 0x01010000, the smallest value of any array here.
     */
    public static final int[] styleable132 = {
            0x01010000,
            0x010100da,
            0x7f040375,
            0x7f040378,
            0x7f0404be
    };
    /**
     * Three entries, with 0x010100d4 at position 0.
     */
    public static final int[] styleable133 = {
            0x010100d4,
            0x7f040054,
            0x7f040055
    };
    /**
     * A single entry, 0x010100c4, which also opens styleable35, styleable36, styleable38 and
     * styleable63.
     */
    public static final int[] styleable134 = {
            0x010100c4
    };
    /**
     * The last array, with three entries. 0x010100d0 is at position 0, followed by 0x010100f2 and
     * 0x010100f3.
     */
    public static final int[] styleable135 = {
            0x010100d0,
            0x010100f2,
            0x010100f3
    };
}
