package com.renvilio.digitalKey;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int loading_animation = 2130772001;
        public static final int rotate_animation = 2130772011;

        private anim() {
        }
    }

    public static final class attr {
        public static final int left_width = 2130903728;
        public static final int move_range = 2130903875;
        public static final int right_width = 2130903959;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034146;
        public static final int black_40 = 2131034147;
        public static final int blue3 = 2131034148;
        public static final int colorWarn = 2131034165;
        public static final int gary_bg = 2131034214;
        public static final int gray = 2131034215;
        public static final int gray_f9 = 2131034216;
        public static final int green = 2131034217;
        public static final int icon_text_normal = 2131034224;
        public static final int line_color = 2131034225;
        public static final int purple_200 = 2131034757;
        public static final int purple_500 = 2131034758;
        public static final int purple_700 = 2131034759;
        public static final int red3 = 2131034760;
        public static final int subject_color = 2131034782;
        public static final int teal_200 = 2131034789;
        public static final int teal_700 = 2131034790;
        public static final int white = 2131034797;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_0 = 2131099792;
        public static final int dp_0_1 = 2131099793;
        public static final int dp_0_5 = 2131099794;
        public static final int dp_1 = 2131099795;
        public static final int dp_10 = 2131099796;
        public static final int dp_100 = 2131099797;
        public static final int dp_101 = 2131099798;
        public static final int dp_102 = 2131099799;
        public static final int dp_103 = 2131099800;
        public static final int dp_104 = 2131099801;
        public static final int dp_105 = 2131099802;
        public static final int dp_106 = 2131099803;
        public static final int dp_107 = 2131099804;
        public static final int dp_108 = 2131099805;
        public static final int dp_109 = 2131099806;
        public static final int dp_11 = 2131099807;
        public static final int dp_110 = 2131099808;
        public static final int dp_111 = 2131099809;
        public static final int dp_112 = 2131099810;
        public static final int dp_113 = 2131099811;
        public static final int dp_114 = 2131099812;
        public static final int dp_115 = 2131099813;
        public static final int dp_116 = 2131099814;
        public static final int dp_117 = 2131099815;
        public static final int dp_118 = 2131099816;
        public static final int dp_119 = 2131099817;
        public static final int dp_12 = 2131099818;
        public static final int dp_120 = 2131099819;
        public static final int dp_121 = 2131099820;
        public static final int dp_122 = 2131099821;
        public static final int dp_123 = 2131099822;
        public static final int dp_124 = 2131099823;
        public static final int dp_125 = 2131099824;
        public static final int dp_126 = 2131099825;
        public static final int dp_127 = 2131099826;
        public static final int dp_128 = 2131099827;
        public static final int dp_129 = 2131099828;
        public static final int dp_13 = 2131099829;
        public static final int dp_130 = 2131099830;
        public static final int dp_131 = 2131099831;
        public static final int dp_132 = 2131099832;
        public static final int dp_133 = 2131099833;
        public static final int dp_134 = 2131099834;
        public static final int dp_135 = 2131099835;
        public static final int dp_136 = 2131099836;
        public static final int dp_137 = 2131099837;
        public static final int dp_138 = 2131099838;
        public static final int dp_139 = 2131099839;
        public static final int dp_14 = 2131099840;
        public static final int dp_140 = 2131099841;
        public static final int dp_141 = 2131099842;
        public static final int dp_142 = 2131099843;
        public static final int dp_143 = 2131099844;
        public static final int dp_144 = 2131099845;
        public static final int dp_145 = 2131099846;
        public static final int dp_146 = 2131099847;
        public static final int dp_147 = 2131099848;
        public static final int dp_148 = 2131099849;
        public static final int dp_149 = 2131099850;
        public static final int dp_15 = 2131099851;
        public static final int dp_150 = 2131099852;
        public static final int dp_151 = 2131099853;
        public static final int dp_152 = 2131099854;
        public static final int dp_153 = 2131099855;
        public static final int dp_154 = 2131099856;
        public static final int dp_155 = 2131099857;
        public static final int dp_156 = 2131099858;
        public static final int dp_157 = 2131099859;
        public static final int dp_158 = 2131099860;
        public static final int dp_159 = 2131099861;
        public static final int dp_16 = 2131099862;
        public static final int dp_160 = 2131099863;
        public static final int dp_161 = 2131099864;
        public static final int dp_162 = 2131099865;
        public static final int dp_163 = 2131099866;
        public static final int dp_164 = 2131099867;
        public static final int dp_165 = 2131099868;
        public static final int dp_166 = 2131099869;
        public static final int dp_167 = 2131099870;
        public static final int dp_168 = 2131099871;
        public static final int dp_169 = 2131099872;
        public static final int dp_17 = 2131099873;
        public static final int dp_170 = 2131099874;
        public static final int dp_171 = 2131099875;
        public static final int dp_172 = 2131099876;
        public static final int dp_173 = 2131099877;
        public static final int dp_174 = 2131099878;
        public static final int dp_175 = 2131099879;
        public static final int dp_176 = 2131099880;
        public static final int dp_177 = 2131099881;
        public static final int dp_178 = 2131099882;
        public static final int dp_179 = 2131099883;
        public static final int dp_18 = 2131099884;
        public static final int dp_180 = 2131099885;
        public static final int dp_181 = 2131099886;
        public static final int dp_182 = 2131099887;
        public static final int dp_183 = 2131099888;
        public static final int dp_184 = 2131099889;
        public static final int dp_185 = 2131099890;
        public static final int dp_186 = 2131099891;
        public static final int dp_187 = 2131099892;
        public static final int dp_188 = 2131099893;
        public static final int dp_189 = 2131099894;
        public static final int dp_19 = 2131099895;
        public static final int dp_190 = 2131099896;
        public static final int dp_191 = 2131099897;
        public static final int dp_192 = 2131099898;
        public static final int dp_193 = 2131099899;
        public static final int dp_194 = 2131099900;
        public static final int dp_195 = 2131099901;
        public static final int dp_196 = 2131099902;
        public static final int dp_197 = 2131099903;
        public static final int dp_198 = 2131099904;
        public static final int dp_199 = 2131099905;
        public static final int dp_1_5 = 2131099906;
        public static final int dp_2 = 2131099907;
        public static final int dp_20 = 2131099908;
        public static final int dp_200 = 2131099909;
        public static final int dp_201 = 2131099910;
        public static final int dp_202 = 2131099911;
        public static final int dp_203 = 2131099912;
        public static final int dp_204 = 2131099913;
        public static final int dp_205 = 2131099914;
        public static final int dp_206 = 2131099915;
        public static final int dp_207 = 2131099916;
        public static final int dp_208 = 2131099917;
        public static final int dp_209 = 2131099918;
        public static final int dp_21 = 2131099919;
        public static final int dp_210 = 2131099920;
        public static final int dp_211 = 2131099921;
        public static final int dp_212 = 2131099922;
        public static final int dp_213 = 2131099923;
        public static final int dp_214 = 2131099924;
        public static final int dp_215 = 2131099925;
        public static final int dp_216 = 2131099926;
        public static final int dp_217 = 2131099927;
        public static final int dp_218 = 2131099928;
        public static final int dp_219 = 2131099929;
        public static final int dp_22 = 2131099930;
        public static final int dp_220 = 2131099931;
        public static final int dp_221 = 2131099932;
        public static final int dp_222 = 2131099933;
        public static final int dp_223 = 2131099934;
        public static final int dp_224 = 2131099935;
        public static final int dp_225 = 2131099936;
        public static final int dp_226 = 2131099937;
        public static final int dp_227 = 2131099938;
        public static final int dp_228 = 2131099939;
        public static final int dp_229 = 2131099940;
        public static final int dp_23 = 2131099941;
        public static final int dp_230 = 2131099942;
        public static final int dp_231 = 2131099943;
        public static final int dp_232 = 2131099944;
        public static final int dp_233 = 2131099945;
        public static final int dp_234 = 2131099946;
        public static final int dp_235 = 2131099947;
        public static final int dp_236 = 2131099948;
        public static final int dp_237 = 2131099949;
        public static final int dp_238 = 2131099950;
        public static final int dp_239 = 2131099951;
        public static final int dp_24 = 2131099952;
        public static final int dp_240 = 2131099953;
        public static final int dp_241 = 2131099954;
        public static final int dp_242 = 2131099955;
        public static final int dp_243 = 2131099956;
        public static final int dp_244 = 2131099957;
        public static final int dp_245 = 2131099958;
        public static final int dp_246 = 2131099959;
        public static final int dp_247 = 2131099960;
        public static final int dp_248 = 2131099961;
        public static final int dp_249 = 2131099962;
        public static final int dp_25 = 2131099963;
        public static final int dp_250 = 2131099964;
        public static final int dp_251 = 2131099965;
        public static final int dp_252 = 2131099966;
        public static final int dp_253 = 2131099967;
        public static final int dp_254 = 2131099968;
        public static final int dp_255 = 2131099969;
        public static final int dp_256 = 2131099970;
        public static final int dp_257 = 2131099971;
        public static final int dp_258 = 2131099972;
        public static final int dp_259 = 2131099973;
        public static final int dp_26 = 2131099974;
        public static final int dp_260 = 2131099975;
        public static final int dp_261 = 2131099976;
        public static final int dp_262 = 2131099977;
        public static final int dp_263 = 2131099978;
        public static final int dp_264 = 2131099979;
        public static final int dp_265 = 2131099980;
        public static final int dp_266 = 2131099981;
        public static final int dp_267 = 2131099982;
        public static final int dp_268 = 2131099983;
        public static final int dp_269 = 2131099984;
        public static final int dp_27 = 2131099985;
        public static final int dp_270 = 2131099986;
        public static final int dp_271 = 2131099987;
        public static final int dp_272 = 2131099988;
        public static final int dp_273 = 2131099989;
        public static final int dp_274 = 2131099990;
        public static final int dp_275 = 2131099991;
        public static final int dp_276 = 2131099992;
        public static final int dp_277 = 2131099993;
        public static final int dp_278 = 2131099994;
        public static final int dp_279 = 2131099995;
        public static final int dp_28 = 2131099996;
        public static final int dp_280 = 2131099997;
        public static final int dp_281 = 2131099998;
        public static final int dp_282 = 2131099999;
        public static final int dp_283 = 2131100000;
        public static final int dp_284 = 2131100001;
        public static final int dp_285 = 2131100002;
        public static final int dp_286 = 2131100003;
        public static final int dp_287 = 2131100004;
        public static final int dp_288 = 2131100005;
        public static final int dp_289 = 2131100006;
        public static final int dp_29 = 2131100007;
        public static final int dp_290 = 2131100008;
        public static final int dp_291 = 2131100009;
        public static final int dp_292 = 2131100010;
        public static final int dp_293 = 2131100011;
        public static final int dp_294 = 2131100012;
        public static final int dp_295 = 2131100013;
        public static final int dp_296 = 2131100014;
        public static final int dp_297 = 2131100015;
        public static final int dp_298 = 2131100016;
        public static final int dp_299 = 2131100017;
        public static final int dp_2_5 = 2131100018;
        public static final int dp_3 = 2131100019;
        public static final int dp_30 = 2131100020;
        public static final int dp_300 = 2131100021;
        public static final int dp_301 = 2131100022;
        public static final int dp_302 = 2131100023;
        public static final int dp_303 = 2131100024;
        public static final int dp_304 = 2131100025;
        public static final int dp_305 = 2131100026;
        public static final int dp_306 = 2131100027;
        public static final int dp_307 = 2131100028;
        public static final int dp_308 = 2131100029;
        public static final int dp_309 = 2131100030;
        public static final int dp_31 = 2131100031;
        public static final int dp_310 = 2131100032;
        public static final int dp_311 = 2131100033;
        public static final int dp_312 = 2131100034;
        public static final int dp_313 = 2131100035;
        public static final int dp_314 = 2131100036;
        public static final int dp_315 = 2131100037;
        public static final int dp_316 = 2131100038;
        public static final int dp_317 = 2131100039;
        public static final int dp_318 = 2131100040;
        public static final int dp_319 = 2131100041;
        public static final int dp_32 = 2131100042;
        public static final int dp_320 = 2131100043;
        public static final int dp_321 = 2131100044;
        public static final int dp_322 = 2131100045;
        public static final int dp_323 = 2131100046;
        public static final int dp_324 = 2131100047;
        public static final int dp_325 = 2131100048;
        public static final int dp_326 = 2131100049;
        public static final int dp_327 = 2131100050;
        public static final int dp_328 = 2131100051;
        public static final int dp_329 = 2131100052;
        public static final int dp_33 = 2131100053;
        public static final int dp_330 = 2131100054;
        public static final int dp_331 = 2131100055;
        public static final int dp_332 = 2131100056;
        public static final int dp_333 = 2131100057;
        public static final int dp_334 = 2131100058;
        public static final int dp_335 = 2131100059;
        public static final int dp_336 = 2131100060;
        public static final int dp_337 = 2131100061;
        public static final int dp_338 = 2131100062;
        public static final int dp_339 = 2131100063;
        public static final int dp_34 = 2131100064;
        public static final int dp_340 = 2131100065;
        public static final int dp_341 = 2131100066;
        public static final int dp_342 = 2131100067;
        public static final int dp_343 = 2131100068;
        public static final int dp_344 = 2131100069;
        public static final int dp_345 = 2131100070;
        public static final int dp_346 = 2131100071;
        public static final int dp_347 = 2131100072;
        public static final int dp_348 = 2131100073;
        public static final int dp_349 = 2131100074;
        public static final int dp_35 = 2131100075;
        public static final int dp_350 = 2131100076;
        public static final int dp_351 = 2131100077;
        public static final int dp_352 = 2131100078;
        public static final int dp_353 = 2131100079;
        public static final int dp_354 = 2131100080;
        public static final int dp_355 = 2131100081;
        public static final int dp_356 = 2131100082;
        public static final int dp_357 = 2131100083;
        public static final int dp_358 = 2131100084;
        public static final int dp_359 = 2131100085;
        public static final int dp_36 = 2131100086;
        public static final int dp_360 = 2131100087;
        public static final int dp_365 = 2131100088;
        public static final int dp_37 = 2131100089;
        public static final int dp_370 = 2131100090;
        public static final int dp_38 = 2131100091;
        public static final int dp_39 = 2131100092;
        public static final int dp_3_5 = 2131100093;
        public static final int dp_4 = 2131100094;
        public static final int dp_40 = 2131100095;
        public static final int dp_400 = 2131100096;
        public static final int dp_41 = 2131100097;
        public static final int dp_410 = 2131100098;
        public static final int dp_42 = 2131100099;
        public static final int dp_422 = 2131100100;
        public static final int dp_43 = 2131100101;
        public static final int dp_44 = 2131100102;
        public static final int dp_45 = 2131100103;
        public static final int dp_46 = 2131100104;
        public static final int dp_47 = 2131100105;
        public static final int dp_472 = 2131100106;
        public static final int dp_48 = 2131100107;
        public static final int dp_49 = 2131100108;
        public static final int dp_4_5 = 2131100109;
        public static final int dp_5 = 2131100110;
        public static final int dp_50 = 2131100111;
        public static final int dp_500 = 2131100112;
        public static final int dp_51 = 2131100113;
        public static final int dp_52 = 2131100114;
        public static final int dp_53 = 2131100115;
        public static final int dp_54 = 2131100116;
        public static final int dp_55 = 2131100117;
        public static final int dp_56 = 2131100118;
        public static final int dp_57 = 2131100119;
        public static final int dp_58 = 2131100120;
        public static final int dp_59 = 2131100121;
        public static final int dp_6 = 2131100122;
        public static final int dp_60 = 2131100123;
        public static final int dp_600 = 2131100124;
        public static final int dp_61 = 2131100125;
        public static final int dp_62 = 2131100126;
        public static final int dp_63 = 2131100127;
        public static final int dp_64 = 2131100128;
        public static final int dp_640 = 2131100129;
        public static final int dp_65 = 2131100130;
        public static final int dp_66 = 2131100131;
        public static final int dp_67 = 2131100132;
        public static final int dp_68 = 2131100133;
        public static final int dp_69 = 2131100134;
        public static final int dp_7 = 2131100135;
        public static final int dp_70 = 2131100136;
        public static final int dp_71 = 2131100137;
        public static final int dp_72 = 2131100138;
        public static final int dp_720 = 2131100139;
        public static final int dp_73 = 2131100140;
        public static final int dp_74 = 2131100141;
        public static final int dp_75 = 2131100142;
        public static final int dp_76 = 2131100143;
        public static final int dp_77 = 2131100144;
        public static final int dp_78 = 2131100145;
        public static final int dp_79 = 2131100146;
        public static final int dp_8 = 2131100147;
        public static final int dp_80 = 2131100148;
        public static final int dp_81 = 2131100149;
        public static final int dp_82 = 2131100150;
        public static final int dp_83 = 2131100151;
        public static final int dp_84 = 2131100152;
        public static final int dp_85 = 2131100153;
        public static final int dp_86 = 2131100154;
        public static final int dp_87 = 2131100155;
        public static final int dp_88 = 2131100156;
        public static final int dp_89 = 2131100157;
        public static final int dp_9 = 2131100158;
        public static final int dp_90 = 2131100159;
        public static final int dp_91 = 2131100160;
        public static final int dp_92 = 2131100161;
        public static final int dp_93 = 2131100162;
        public static final int dp_94 = 2131100163;
        public static final int dp_95 = 2131100164;
        public static final int dp_96 = 2131100165;
        public static final int dp_97 = 2131100166;
        public static final int dp_98 = 2131100167;
        public static final int dp_99 = 2131100168;
        public static final int dp_m_1 = 2131100169;
        public static final int dp_m_10 = 2131100170;
        public static final int dp_m_12 = 2131100171;
        public static final int dp_m_2 = 2131100172;
        public static final int dp_m_20 = 2131100173;
        public static final int dp_m_25 = 2131100174;
        public static final int dp_m_30 = 2131100175;
        public static final int dp_m_5 = 2131100176;
        public static final int dp_m_60 = 2131100177;
        public static final int dp_m_8 = 2131100178;
        public static final int sp_10 = 2131100733;
        public static final int sp_11 = 2131100734;
        public static final int sp_12 = 2131100735;
        public static final int sp_13 = 2131100736;
        public static final int sp_14 = 2131100737;
        public static final int sp_15 = 2131100738;
        public static final int sp_16 = 2131100739;
        public static final int sp_17 = 2131100740;
        public static final int sp_18 = 2131100741;
        public static final int sp_19 = 2131100742;
        public static final int sp_20 = 2131100743;
        public static final int sp_21 = 2131100744;
        public static final int sp_22 = 2131100745;
        public static final int sp_23 = 2131100746;
        public static final int sp_24 = 2131100747;
        public static final int sp_25 = 2131100748;
        public static final int sp_28 = 2131100749;
        public static final int sp_30 = 2131100750;
        public static final int sp_32 = 2131100751;
        public static final int sp_34 = 2131100752;
        public static final int sp_36 = 2131100753;
        public static final int sp_38 = 2131100754;
        public static final int sp_40 = 2131100755;
        public static final int sp_42 = 2131100756;
        public static final int sp_48 = 2131100757;
        public static final int sp_6 = 2131100758;
        public static final int sp_7 = 2131100759;
        public static final int sp_8 = 2131100760;
        public static final int sp_9 = 2131100761;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back_off = 2131165306;
        public static final int back_on = 2131165307;
        public static final int bg_edit_not_square_dp2 = 2131165308;
        public static final int bg_shape_10 = 2131165309;
        public static final int bg_shape_12_white = 2131165310;
        public static final int bg_shape_14_blue = 2131165311;
        public static final int bg_shape_14_white = 2131165312;
        public static final int bg_shape_delete = 2131165313;
        public static final int bg_shape_gradient_login = 2131165314;
        public static final int bg_shape_input = 2131165315;
        public static final int bg_shape_input_no = 2131165316;
        public static final int bg_shape_login = 2131165317;
        public static final int bg_shape_w_15 = 2131165318;
        public static final int button_shape = 2131165327;
        public static final int circle_background = 2131165328;
        public static final int circle_background_blue = 2131165329;
        public static final int dialog_privacy_shape = 2131165335;
        public static final int home_discover_bg = 2131165336;
        public static final int ic_launch = 2131165341;
        public static final int ic_launcher_background = 2131165342;
        public static final int ic_launcher_foreground = 2131165343;
        public static final int memo = 2131165373;
        public static final int rounded_corner = 2131165424;
        public static final int shape_bg_radius_12 = 2131165426;
        public static final int shape_bg_radius_15 = 2131165427;
        public static final int shape_bg_radius_24 = 2131165428;
        public static final int shape_bg_radius_8 = 2131165429;
        public static final int shape_bg_radius_select_15 = 2131165430;
        public static final int shape_bg_radius_select_24 = 2131165431;
        public static final int shape_et_square = 2131165432;
        public static final int shape_not_et_square = 2131165433;
        public static final int thumb_selctor = 2131165435;
        public static final int track_selector = 2131165438;

        private drawable() {
        }
    }

    public static final class id {
        public static final int avi_load = 2131230808;
        public static final int bluetooth_icon = 2131230815;
        public static final int btn_agree = 2131230821;
        public static final int btn_continue = 2131230822;
        public static final int btn_disagree = 2131230823;
        public static final int btn_net_generate_config = 2131230824;
        public static final int btn_other_generate_config = 2131230825;
        public static final int btn_out_login = 2131230826;
        public static final int cancel = 2131230830;
        public static final int common_title = 2131230851;
        public static final int confirm = 2131230853;
        public static final int device_image = 2131230884;
        public static final int device_name = 2131230885;
        public static final int dialog_view = 2131230887;
        public static final int et_dns = 2131230917;
        public static final int et_email = 2131230918;
        public static final int et_gateway = 2131230919;
        public static final int et_ip_address = 2131230920;
        public static final int et_name = 2131230921;
        public static final int et_password = 2131230922;
        public static final int et_phone = 2131230923;
        public static final int et_pwd = 2131230924;
        public static final int et_sn = 2131230925;
        public static final int et_subnet_mask = 2131230926;
        public static final int et_wifi_name = 2131230927;
        public static final int et_wifi_password = 2131230928;
        public static final int image = 2131230969;
        public static final int iv_add_device = 2131230978;
        public static final int iv_back = 2131230979;
        public static final int iv_connect_state = 2131230980;
        public static final int iv_create_house = 2131230981;
        public static final int iv_loading = 2131230982;
        public static final int iv_lock_state = 2131230983;
        public static final int iv_mine = 2131230984;
        public static final int iv_net_qr = 2131230985;
        public static final int iv_not_binding = 2131230986;
        public static final int iv_other_qr = 2131230987;
        public static final int iv_pwd = 2131230988;
        public static final int iv_refresh = 2131230989;
        public static final int linear_content = 2131231001;
        public static final int linear_header = 2131231002;
        public static final int liner_name = 2131231003;
        public static final int ll_adapter_tip = 2131231006;
        public static final int ll_btn_bottom = 2131231007;
        public static final int ll_devices = 2131231008;
        public static final int ll_invite = 2131231009;
        public static final int ll_language = 2131231010;
        public static final int ll_logout_user = 2131231011;
        public static final int ll_name = 2131231012;
        public static final int ll_privacy = 2131231013;
        public static final int ll_static = 2131231014;
        public static final int ll_wifi = 2131231015;
        public static final int message = 2131231042;
        public static final int progress = 2131231116;
        public static final int radio_dynamic = 2131231121;
        public static final int radio_ethernet = 2131231122;
        public static final int radio_group_ip = 2131231123;
        public static final int radio_static = 2131231124;
        public static final int radio_wifi = 2131231125;
        public static final int rb_chinese = 2131231127;
        public static final int rb_english = 2131231128;
        public static final int recycler_view = 2131231130;
        public static final int rl_bg = 2131231138;
        public static final int rl_device = 2131231139;
        public static final int rl_not_binding = 2131231140;
        public static final int title = 2131231251;
        public static final int tv_adapter_states = 2131231266;
        public static final int tv_binding = 2131231267;
        public static final int tv_config = 2131231268;
        public static final int tv_connect_state = 2131231269;
        public static final int tv_content = 2131231270;
        public static final int tv_delete = 2131231271;
        public static final int tv_device_name = 2131231272;
        public static final int tv_loading_tx = 2131231273;
        public static final int tv_name = 2131231274;
        public static final int tv_phone = 2131231275;
        public static final int tv_pwd = 2131231276;
        public static final int tv_right = 2131231277;
        public static final int tv_tip = 2131231278;
        public static final int tv_title = 2131231279;
        public static final int view_line = 2131231286;
        public static final int view_line1 = 2131231287;
        public static final int view_pager = 2131231289;
        public static final int web_view = 2131231298;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_device = 2131427356;
        public static final int activity_devices = 2131427357;
        public static final int activity_exhibition_home = 2131427358;
        public static final int activity_invite = 2131427359;
        public static final int activity_login = 2131427360;
        public static final int activity_mine = 2131427361;
        public static final int activity_net_config = 2131427362;
        public static final int activity_other_config = 2131427363;
        public static final int activity_privacy = 2131427364;
        public static final int activity_splash = 2131427365;
        public static final int activity_test = 2131427366;
        public static final int common_head = 2131427368;
        public static final int device_item_layout = 2131427385;
        public static final int dialog_common = 2131427386;
        public static final int dialog_loading = 2131427387;
        public static final int dialog_privacy_show = 2131427388;
        public static final int fragment_exhibition_home = 2131427390;
        public static final int litem_device = 2131427391;
        public static final int view_ble_tips = 2131427453;
        public static final int view_load = 2131427454;
        public static final int view_title = 2131427455;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_home = 2131558400;
        public static final int ble_connect = 2131558401;
        public static final int ble_disconnect = 2131558402;
        public static final int ble_icon = 2131558403;
        public static final int btn_invisible = 2131558404;
        public static final int btn_visible = 2131558405;
        public static final int device_add = 2131558406;
        public static final int ic_add_key = 2131558407;
        public static final int ic_back = 2131558408;
        public static final int ic_binding_success = 2131558409;
        public static final int ic_card_bg = 2131558410;
        public static final int ic_card_bottom_logo = 2131558411;
        public static final int ic_card_top_logo = 2131558412;
        public static final int ic_email = 2131558413;
        public static final int ic_empty = 2131558414;
        public static final int ic_eye_close = 2131558415;
        public static final int ic_eye_open = 2131558416;
        public static final int ic_home_ble = 2131558417;
        public static final int ic_home_nfc = 2131558418;
        public static final int ic_home_qr = 2131558419;
        public static final int ic_home_uwb = 2131558420;
        public static final int ic_jiantou = 2131558421;
        public static final int ic_key_bg = 2131558422;
        public static final int ic_key_ble = 2131558423;
        public static final int ic_key_nfc = 2131558424;
        public static final int ic_key_uwb = 2131558425;
        public static final int ic_launch = 2131558426;
        public static final int ic_launcher = 2131558427;
        public static final int ic_launcher_round = 2131558428;
        public static final int ic_loading = 2131558429;
        public static final int ic_lock = 2131558430;
        public static final int ic_logo = 2131558431;
        public static final int ic_more = 2131558432;
        public static final int ic_navigation_find = 2131558433;
        public static final int ic_navigation_find_select = 2131558434;
        public static final int ic_navigation_key = 2131558435;
        public static final int ic_navigation_key_select = 2131558436;
        public static final int ic_navigation_pass = 2131558437;
        public static final int ic_navigation_pass_select = 2131558438;
        public static final int ic_navigation_user = 2131558439;
        public static final int ic_navigation_user_select = 2131558440;
        public static final int ic_normal_head = 2131558441;
        public static final int ic_not_binding = 2131558442;
        public static final int ic_person = 2131558443;
        public static final int ic_placeholder = 2131558444;
        public static final int ic_pwd_close = 2131558445;
        public static final int ic_pwd_open = 2131558446;
        public static final int ic_setting = 2131558447;
        public static final int ic_setting_black = 2131558448;
        public static final int ic_user_add = 2131558449;
        public static final int img = 2131558450;
        public static final int img_1 = 2131558451;
        public static final int indicator_normal = 2131558452;
        public static final int indicator_selected = 2131558453;
        public static final int lock_bg = 2131558454;
        public static final int lock_close = 2131558455;
        public static final int lock_open = 2131558456;
        public static final int mine = 2131558457;
        public static final int refresh = 2131558458;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;
        public static final int ble_not_supported = 2131755038;
        public static final int ble_permission_reason = 2131755039;
        public static final int bluetooth_permissions_required = 2131755040;
        public static final int cancel = 2131755047;
        public static final int confirm = 2131755052;
        public static final int discovery = 2131755053;
        public static final int enable_permissions_for_better_experience = 2131755054;
        public static final int family_delete_tips = 2131755060;
        public static final int key = 2131755065;
        public static final int login_expired_please_login_again = 2131755067;
        public static final int mine = 2131755101;
        public static final int mis_permission_dialog_cancel = 2131755102;
        public static final int mis_permission_dialog_ok = 2131755103;
        public static final int mis_permission_dialog_title = 2131755104;
        public static final int network_exception_please_try_again = 2131755167;
        public static final int nfc = 2131755168;
        public static final int please_allow_notification_permissions = 2131755178;
        public static final int please_turn_on_bluetooth = 2131755179;
        public static final int the_server_is_abnormal_please_try_again_later = 2131755189;
        public static final int tips = 2131755193;
        public static final int title = 2131755194;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_DigitalKey = 2131821089;
        public static final int common_dialog = 2131821647;
        public static final int loading_dialog = 2131821648;
        public static final int myTextAppearance = 2131821649;

        private style() {
        }
    }

    public static final class styleable {
        public static final int MyRecyclerViewItem_left_width = 0;
        public static final int MyRecyclerViewItem_move_range = 1;
        public static final int MyRecyclerViewItem_right_width = 2;
        public static final int[] MyRecyclerViewItem = new int[]{R.attr.left_width, R.attr.move_range, R.attr.right_width};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int network_security_config = 2131951618;

        private xml() {
        }
    }
}
